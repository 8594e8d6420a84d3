package com.jalnenor.common_xpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.common_xpopup.impl.CenterListPopupViewNormal;
import com.jalnenor.common_xpopup.interfaces.XPopupCallback;
import com.jalnenor.common_xpopup.tips.TipPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XPopupTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private XPopup.Builder builder() {
        return new XPopup.Builder(activity).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        });
    }

    @Test
    public void tipPopupShowsOverTheActivityAndConfirmRunsTheActionThenCloses() {
        boolean[] confirmed = {false};
        BasePopupView popup = builder().asCustom(new TipPopup(activity, "Unbind", "Really?", () -> {
            confirmed[0] = true;
            return kotlin.Unit.INSTANCE;
        })).show();

        assertTrue(popup.isShow());
        assertSame(activity.getWindow().getDecorView(), popup.getParent());
        assertEquals("Unbind", ((TextView) popup.findViewById(R.id.tv_titile)).getText().toString());

        popup.findViewById(R.id.tv_confirm).performClick();

        assertTrue(confirmed[0]);
        assertFalse(popup.isShow());
        assertNull(popup.getParent());
        assertEquals(List.of("show", "dismiss"), events);
    }

    @Test
    public void outsideTapAndBackKeyFollowTheBuilderOptions() {
        BasePopupView popup = builder().dismissOnTouchOutside(false)
                .asCustom(new TipPopup(activity, "t", "tip", () -> kotlin.Unit.INSTANCE)).show();
        popup.measure(0, 0);
        popup.layout(0, 0, 1080, 1920);
        long now = SystemClock.uptimeMillis();
        popup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        popup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue("a tap outside must not close it", popup.isShow());

        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse("back closes it", popup.isShow());
    }

    @Test
    public void centerListReportsThePickedRowAndMovesTheCheck() {
        String[] picked = {null};
        CenterListPopupViewNormal popup = builder().asCenterList(new String[]{"1080P", "720P"}, 0,
                android.R.color.holo_red_dark, (position, text) -> picked[0] = position + ":" + text);
        popup.show();
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        list.getChildAt(1).performClick();

        assertEquals("1:720P", picked[0]);
        assertFalse("picking closes the list", popup.isShow());
    }

    @Test
    public void aBottomSheetPulledDownFarEnoughCloses() {
        BasePopupView popup = builder().asCustom(new TipPopup(activity, "t", "tip", () -> kotlin.Unit.INSTANCE)).show();
        popup.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 1920);
        android.view.View sheet = popup.findViewById(R.id.bottom_popup_container);
        long now = SystemClock.uptimeMillis();
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 15, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 15, 0));
        assertTrue("a small pull springs back", popup.isShow());

        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 2000, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 2000, 0));
        assertFalse(popup.isShow());
    }
}
