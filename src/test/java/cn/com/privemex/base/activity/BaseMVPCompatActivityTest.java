package cn.com.privemex.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.com.privemex.base.BaseModel;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMVPCompatActivityTest {

    public static class Model extends BaseModel {
    }

    public static class Presenter extends BasePresenter<Model, IBaseActivity> {
        final Disposable request = Disposables.empty();

        @Override
        public Model getModel() {
            return new Model();
        }

        @Override
        public void onStart() {
            mRxManager.register(request);
        }
    }

    public static class Screen extends BaseMVPCompatActivity<Presenter> implements IBaseActivity {
        final List<String> steps = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public BasePresenter initPresenter() {
            return new Presenter();
        }

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initData() {
            super.initData();
            steps.add("initData view=" + (mPresenter.mIView == this));
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            steps.add("initView model=" + (mPresenter.mIModel != null) + " content=" + (findViewById(android.R.id.text1) != null));
        }
    }

    @Test
    public void presenterIsAttachedBeforeTheScreenIsBuiltAndDetachedOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        Presenter presenter = screen.mPresenter;

        assertEquals(List.of("initData view=true", "initView model=true content=true"), screen.steps);
        assertSame(screen, presenter.mIView);

        controller.pause().stop().destroy();

        assertNull(presenter.mIView);
        assertNull(presenter.mIModel);
        assertTrue(presenter.request.isDisposed());
    }
}
