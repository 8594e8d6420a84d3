/*
 * Declares an Application subclass that adds no members or behaviour.
 */
package com.jalnenor.common_login

import android.app.Application

class LoginApp  : Application(){
}
