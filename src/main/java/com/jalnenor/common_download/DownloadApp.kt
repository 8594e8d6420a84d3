/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.jalnenor.common_download

class DownloadApp {
}
