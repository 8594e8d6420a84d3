/*
 * Declares a single no-argument onClick callback for implementers to supply.
 */
package cn.com.jalnenor.azdome.ui.widgets;

public interface XSnackOnActionClickListener {
    
    void onClick();
    
}
