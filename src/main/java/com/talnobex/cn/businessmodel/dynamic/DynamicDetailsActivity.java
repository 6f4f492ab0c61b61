/*
 * Shows one post with its author details, photo grid, like and follow state, and a paged list of
 * comments. DynamicPresenter does the requests and reports back through the DynamicContract view
 * callbacks in this class. The post is fetched in initViews. Following, liking or unliking fetches
 * the whole post again so the header refreshes. Posting a comment reloads comment page 1. The
 * dynamic field is set only in onListSuccess, so the click handlers that read it ignore taps until
 * the post has loaded. The page field is shared: the request methods set it, and
 * onGetMessListSuccess reads it to decide whether to replace or append.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.sylanex.ImagePagerActivity;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.DynamicDetailsCommentItemAdapter;
import com.talnobex.cn.adapter.InfoDongTaiPhotoItemdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.BannerListBean;
import com.talnobex.cn.bean.DynamicListBean;
import com.talnobex.cn.bean.ReplyListBean;
import com.talnobex.cn.bean.TribeListBean;
import com.talnobex.cn.businessmodel.contract.DynamicContract;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.message.ChatDetailsActivity;
import com.talnobex.cn.businessmodel.presenter.DynamicPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.utils.MyToast;
import com.talnobex.cn.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */

public class DynamicDetailsActivity extends BaseActivity<DynamicPresenter> implements DynamicContract.dynamicView {


    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.photo_rlv)
    RecyclerView photoRlv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.message_lv)
    LinearLayout messageLv;
    @BindView(R.id.comment_rlv)
    RecyclerView commentRlv;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.con_tv)
    TextView conTv;
    @BindView(R.id.like_img)
    ImageView likeImg;
    @BindView(R.id.line_num_tv)
    TextView lineNumTv;
    @BindView(R.id.vip_img)
    ImageView vipImg;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Post id from the "dynamic_id" extra, 0 if absent, sent as a string in every request.
     */
    private int dynamic_id;
    String memberid;
    List<ReplyListBean.ListBean> replyBeanList = new ArrayList<>();
    /**
     * One-based comment page. Refresh and a new comment reset it to 1; load-more increments it
     * before requesting.
     */
    private int page = 1;
    DynamicDetailsCommentItemAdapter dynamicDetailsCommentItemAdapter;
    /**
     * The post shown, set only in onListSuccess; it stays null until the first load returns.
     */
    DynamicListBean.ListBean dynamic;
    /**
     * Records which action-sheet item was chosen: 0 for report, 1 for block. onReportSuccess reads
     * it to pick the toast.
     */
    private int jubaoFlag = 0;
    int tribe_id;

    @Override
    protected void initViews() {
        dynamic_id = getIntent().getIntExtra("dynamic_id", 0);
        tribe_id = getIntent().getIntExtra("tribe_id", 0);
        // The current user's member id from shared preferences, or an empty string if none is
        // stored.
        memberid = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
        initTitle(false, true, "动态详情", true, R.mipmap.icon_info_more);
        // Post and first comment page are requested together; results arrive in onListSuccess and
        // onGetMessListSuccess.
        mPresenter.onGetListSuccess(0, "" + dynamic_id, tribe_id);
        mPresenter.onGetMessList("" + dynamic_id, page);
        // The adapter wraps replyBeanList itself, so onGetMessListSuccess changes that list in
        // place and then notifies.
        dynamicDetailsCommentItemAdapter = new DynamicDetailsCommentItemAdapter(replyBeanList, mContext);
        commentRlv.setLayoutManager(new LinearLayoutManager(mContext));
        commentRlv.setAdapter(dynamicDetailsCommentItemAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.onGetMessList("" + dynamic_id, page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so the callback sees the new number
                // and appends instead of replacing; onFail takes it back if the request fails.
                page = page + 1;
                mPresenter.onGetMessList("" + dynamic_id, page);
            }
        });
    }

    @Override
    protected DynamicPresenter onCreatePresenter() {
        return new DynamicPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.photo_img, R.id.guanzhu_tv, R.id.send_tv, R.id.right_icon, R.id.like_lv, R.id.chat_lv})
    public void onClick(View view) {
        if (dynamic == null && view.getId() != R.id.right_icon) return;
        switch (view.getId()) {
            case R.id.photo_img:
                Intent intent = new Intent(mContext, InfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("memberid", "" + dynamic.getMember_id());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.guanzhu_tv:
                mPresenter.onAttentionAdd("" + dynamic.getMember_id());
                break;
            case R.id.send_tv:
                String content = commentEt.getText().toString();
                // Empty input shows a toast and returns before any request is made.
                if (!CheckUtils.checkStringNoNull(content)) {
                    MyToast.s("请输入评论内容");
                    return;
                }
                CommonUtils.HideService(commentEt, mContext);
                // Sends the post id, the text, the current member id and the author's member id;
                // onMessageAddSuccess then clears the field and reloads the comments.
                mPresenter.onMessageAdd(dynamic_id, content, memberid, "" + dynamic.getMember_id());
                break;
            case R.id.right_icon:
                ActionSheetDialog();
                break;

            case R.id.like_lv:
                // An isLike of 1 cancels through the like id, and 0 adds a like; any other value
                // does nothing. Both paths fetch the post again on success.
                if (dynamic.getIsLike() == 1) {
                    mPresenter.onCancelZan("" + dynamic.getLike_id());
                } else if (dynamic.getIsLike() == 0) {
                    mPresenter.onZanAdd("" + dynamic.getDynamic_id(), memberid);
                }

                break;
            case R.id.chat_lv:
                // This local shadows the memberid field and reads the value again from
                // preferences. It is parsed to an int for the chat's from_id; with none stored no
                // chat is opened.
                String memberid = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
                if (!CheckUtils.checkStringNoNull(memberid)) break;
                Intent chatIntent = new Intent(mContext, ChatDetailsActivity.class);
                Bundle chatBundle = new Bundle();
                chatBundle.putInt("from_id", Integer.parseInt(memberid));
                chatBundle.putInt("to_id", dynamic.getMember_id());
                // The chat title is taken from the displayed name instead of the bean.
                chatBundle.putString("name", nameTv.getText().toString());
                chatIntent.putExtras(chatBundle);
                startActivity(chatIntent);
                break;
        }
    }

    @Override
    public void onMyListSuccess(List<DynamicListBean.ListBean> data) {

    }

    @Override
    public void onTribeListSuccess(List<TribeListBean.ListBean> data) {

    }

    @Override
    public void onListSuccess(List<DynamicListBean.ListBean> data) {
        // Only the first element of the returned list is used as the post.
        this.dynamic = data.get(0);
        ImageManager.getInstance().loadImage(mContext, dynamic.getFace(), photoImg);
        if (dynamic.getIs_vip() == 0) {
            vipImg.setVisibility(View.GONE);
        } else {
            vipImg.setVisibility(View.VISIBLE);
        }
        nameTv.setText(dynamic.getMember_name());
        // Sex "1" picks the green badge and "2" the red one; any other value keeps the current
        // background.
        if (dynamic.getSex().equals("1")) {
            ageTv.setBackgroundResource(R.mipmap.icon_details_green_sign);
        } else if (dynamic.getSex().equals("2")) {
            ageTv.setBackgroundResource(R.mipmap.icon_details_red_sign);
        }
        ageTv.setText("" + dynamic.getAge());
        if (dynamic.getIsAttention() == 0) {
            guanzhuTv.setText("+ 关注");
        } else if (dynamic.getIsAttention() == 1) {
            guanzhuTv.setText("已关注");
        }
        conTv.setText(dynamic.getMessage());
        // Builds a date line such as "province | formatted time".
        dateTv.setText(dynamic.getProvince() + " | " + DateUtils.getDateToString(dynamic.getTime()));
        messageTv.setText("" + dynamic.getComment());
        lineNumTv.setText("" + dynamic.getLike());
        if (dynamic.getIsLike() == 0) {
            likeImg.setImageResource(R.mipmap.icon_info_zan);
        } else {
            likeImg.setImageResource(R.mipmap.icon_info_zan_true);
        }
        if (dynamic.getImgArr() != null && dynamic.getImgArr().size() > 0) {
            photoRlv.setVisibility(View.VISIBLE);
            InfoDongTaiPhotoItemdapter itemdapter = new InfoDongTaiPhotoItemdapter(dynamic.getImgArr(), mContext);
            // Photos are shown in a three-column grid.
            photoRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
            photoRlv.setAdapter(itemdapter);
            itemdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext,
                            ImagePagerActivity.class);
                    // The pager gets the full image list and the tapped index, so it opens at the
                    // photo that was tapped.
                    intent.putExtra("image_urls", (ArrayList) dynamic.getImgArr());
                    intent.putExtra("image_index", position);
                    mContext.startActivity(intent);
                }
            });
        } else {
            photoRlv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onMessageAddSuccess() {
        MyToast.s("评论成功");
        commentEt.setText("");
        // Page 1 is reloaded, which replaces the list so the new comment appears.
        page = 1;
        mPresenter.onGetMessList("" + dynamic_id, page);

    }

    @Override
    public void onBannerListSuccess(List<BannerListBean.ListBean> data) {

    }

    @Override
    public void onAttentionAddSuccess(int id) {
        // Fetches the post again so the follow label reflects the new state; the returned id is
        // not used.
        mPresenter.onGetListSuccess(0, "" + dynamic_id, tribe_id);
    }

    @Override
    public void onFail() {
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (refreshLayout != null) {
            if (refreshLayout.isLoading()) page = page - 1;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onZanSuccess(int zanDynamicId, int is_like) {
        mPresenter.onGetListSuccess(0, "" + dynamic_id, tribe_id);
    }

    @Override
    public void onCancelZanSuccess() {
        mPresenter.onGetListSuccess(0, "" + dynamic_id, tribe_id);
    }

    @Override
    public void onGetMessListSuccess(List<ReplyListBean.ListBean> data) {
        // Page 1 clears the old comments and ends the refresh animation, while later pages end the
        // load-more animation. In both cases the new data is then appended. refreshLayout is
        // checked because unbinding sets it to null.
        if (page == 1) {
            replyBeanList.clear();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        replyBeanList.addAll(data);
        dynamicDetailsCommentItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSuccess() {
        if (jubaoFlag == 0) {
            MyToast.s("举报成功");
        } else if (jubaoFlag == 1) {
            MyToast.s("拉黑成功");
        }
    }

    /**
     * Opens a two-item action sheet. Item 0 files a report with type "1", and item 1 blocks with
     * type "5". Both go through onReportAdd with the kind "dynamic".
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"举报", "拉黑"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The flag is set before the request so the success toast matches the chosen
                    // item.
                    jubaoFlag = 0;
                    mPresenter.onReportAdd("" + dynamic_id, "dynamic", "1");
                } else if (position == 1) {
                    jubaoFlag = 1;
                    mPresenter.onReportAdd("" + dynamic_id, "dynamic", "5");
                }
                dialog.dismiss();
            }
        });
    }

}
