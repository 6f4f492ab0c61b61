/*
 * Builds the message screen: a horizontal strip of chat users on top and a three-tab pager below
 * for private messages, comments and notices. The strip starts with one placeholder entry at
 * position 0, and the presenter's result is appended after it. Tapping any later entry opens that
 * user's profile, and the "more" label passes every entry with a positive author id to the full
 * list screen.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.MessageChatItemAdapter;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.businessmodel.contract.MessageContract;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.message.ChatHuhuanListActivity;
import com.talnobex.cn.businessmodel.message.ChatListFragment;
import com.talnobex.cn.businessmodel.message.CommentListFragment;
import com.talnobex.cn.businessmodel.message.NewsListFragment;
import com.talnobex.cn.businessmodel.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.messageView {


    @BindView(R.id.chat_rlv)
    RecyclerView chatRlv;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = new String[3];
    MessageChatItemAdapter messageChatItemAdapter;
    /**
     * Position 0 always holds the placeholder added in initViews, so real users start at index 1.
     */
    List<MessageLabaBean> labaUserList=new ArrayList<>();
    @BindView(R.id.more_tv)
    TextView moreTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {

        mPresenter.onLabaListData();
        // The placeholder is added before the adapter is made, so the strip shows it even before
        // any data arrives.
        labaUserList.add(new MessageLabaBean());
        messageChatItemAdapter = new MessageChatItemAdapter(labaUserList, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chatRlv.setLayoutManager(manager);
        chatRlv.setAdapter(messageChatItemAdapter);
        messageChatItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the placeholder and opens nothing.
                if (position>0){
                    MessageLabaBean messageLabaBean = labaUserList.get(position);
                    Intent intent = new Intent(mContext, InfoDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The author id is sent as a string, for example 42 becomes "42".
                    bundle.putString("memberid", messageLabaBean.getAuthorId()+"");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        mTitles[0] = "私信";
        mTitles[1] = "评论";
        mTitles[2] = "通知";
        mFragments.add(ChatListFragment.getInstance());
        mFragments.add(CommentListFragment.getInstance());
        mFragments.add(NewsListFragment.getInstance());
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Three pages with a limit of 3 keep every tab's fragment attached.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
    }

    @Override
    public void onLabaListSuccess(List<MessageLabaBean> labalistBean) {
        // Results are appended rather than replacing the list, so the placeholder stays first and
        // each call adds another batch.
        labaUserList.addAll(labalistBean);
        messageChatItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected MessagePresenter onCreatePresenter() {
        return new MessagePresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onFail() {

    }

    @OnClick(R.id.more_tv)
    public void onClick() {
        List<MessageLabaBean> labaList=new ArrayList<>();
        for (MessageLabaBean messageLabaBean:labaUserList){
            // Only entries with an author id above zero are passed on; for a list [placeholder, 5,
            // 0, 9] the next screen gets the entries with ids 5 and 9.
            if (messageLabaBean.getAuthorId()>0){
                labaList.add(messageLabaBean);
            }
        }
        Intent intent = new Intent(mContext, ChatHuhuanListActivity.class);
        Bundle bundle = new Bundle();
        // The cast holds because labaList is created as an ArrayList just above.
        bundle.putParcelableArrayList("labaList", (ArrayList<? extends Parcelable>) labaList);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by position, so mTitles and mFragments must stay the same length.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
