package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

/**
 * Hi settings of the GS63S-V380, GS63S-ZX and W2-K4 cams. HiSettingsFragment already shows and hides its rows by
 * Constant.DASHCAM_HI_NET, so this page is that fragment under the name CameraSettingsActivity picks.
 */
public class GS63SZXSettingsFragment extends HiSettingsFragment {
}
