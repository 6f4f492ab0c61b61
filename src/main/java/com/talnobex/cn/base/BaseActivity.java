package com.talnobex.cn.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnobex.cn.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen: sets the layout, binds the views, creates and attaches the presenter, then
 * runs initViews and loadData. Screens with @Subscribe methods stay registered with EventBus for
 * their whole life, so events posted while they are stopped still arrive.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void loadData();

    protected abstract P onCreatePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseApplication.addActivity(this);
        setContentView(attachLayoutRes());
        unbinder = ButterKnife.bind(this);
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (subscribesToEvents()) {
            EventBus.getDefault().register(this);
        }
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        BaseApplication.forgetActivity(this);
    }

    private boolean subscribesToEvents() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the title bar of layout_title. colored paints the bar in the accent colour; showBack
     * shows the back arrow, which closes the screen.
     */
    protected void initTitle(boolean colored, boolean showBack, String title) {
        if (colored) {
            findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(R.color.text_color4));
        }
        ((TextView) findViewById(R.id.title_name)).setText(title);
        ImageView back = findViewById(R.id.title_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> finish());
    }

    protected void initTitle(boolean colored, boolean showBack, String title, boolean showRight, String rightText) {
        initTitle(colored, showBack, title);
        TextView right = findViewById(R.id.right_text);
        right.setText(rightText);
        right.setVisibility(showRight ? View.VISIBLE : View.GONE);
    }

    protected void initTitle(boolean colored, boolean showBack, String title, boolean showRight, int rightIcon) {
        initTitle(colored, showBack, title);
        ImageView right = findViewById(R.id.right_icon);
        right.setImageResource(rightIcon);
        right.setVisibility(showRight ? View.VISIBLE : View.GONE);
    }
}
