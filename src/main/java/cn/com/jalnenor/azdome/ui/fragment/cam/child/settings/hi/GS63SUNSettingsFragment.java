package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

/**
 * Hi settings of the GS63S-UNIDEN cams. HiSettingsFragment already shows and hides its rows by
 * Constant.DASHCAM_HI_NET, so this page is that fragment under the name CameraSettingsActivity picks.
 */
public class GS63SUNSettingsFragment extends HiSettingsFragment {
}
