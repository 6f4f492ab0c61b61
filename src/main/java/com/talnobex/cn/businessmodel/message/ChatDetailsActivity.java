/*
 * Shows one conversation between two members and lets the signed-in member post text into it.
 * initViews reads the stored member_id and the from_id, to_id and name extras, asks the presenter
 * for the message history and wires the send button. The presenter answers through the
 * chatListView callbacks. onDetailsSuccess marks each message as the member's own or the other
 * side's, reverses the list and scrolls to the last row. onAddSuccess clears the input and reloads
 * the whole history, so every successful send ends in a full refresh of the list.
 */
package com.talnobex.cn.businessmodel.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnobex.cn.R;
import com.talnobex.cn.adapter.ChatDetailsItemAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.ChatDetailsBean;
import com.talnobex.cn.bean.ChatListBean;
import com.talnobex.cn.businessmodel.contract.ChatListContract;
import com.talnobex.cn.businessmodel.presenter.ChatListPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatDetailsActivity extends BaseActivity<ChatListPresenter> implements ChatListContract.chatListView {
    /**
     * The two conversation ids come from the launching intent and are 0 when absent; they never
     * change afterwards and are reused for every history reload.
     */
    private int from_id, to_id;
    private String name;
    /**
     * This is the same list instance handed to the adapter, so it is always refilled in place and
     * never replaced.
     */
    List<ChatDetailsBean.ListBean> chatList = new ArrayList<>();
    String member_id = "";

    @BindView(R.id.comment_et)
    EditText commentEt;

    @BindView(R.id.send_tv)
    TextView sendTv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    ChatDetailsItemAdapter chatDetailsItemAdapter;

    @Override
    protected void initViews() {
        member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
        from_id = getIntent().getIntExtra("from_id", 0);
        to_id = getIntent().getIntExtra("to_id", 0);
        name = getIntent().getStringExtra("name");
        initTitle(false, true, name);
        mPresenter.onDetailsList("" + from_id, "" + to_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        chatDetailsItemAdapter = new ChatDetailsItemAdapter(chatList, mContext);
        recyclerView.setAdapter(chatDetailsItemAdapter);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEt.getText().toString();
                // Content that fails CheckUtils.checkStringNoNull only raises a toast, and nothing
                // is sent.
                if (!CheckUtils.checkStringNoNull(content)) {
                    MyToast.s("请输入内容");
                } else {
                    // The recipient is whichever participant is not the current member. If
                    // member_id is "5" and from_id is 5, the message goes to to_id; otherwise it
                    // goes to from_id.
                    if (Integer.parseInt(member_id) == from_id) {
                        mPresenter.onAddData("" + member_id, "" + to_id, content, "text");
                    } else {

                        mPresenter.onAddData("" + member_id, "" + from_id, content, "text");
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    protected ChatListPresenter onCreatePresenter() {
        return new ChatListPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chat_details;
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onAddSuccess() {
        // After a send succeeds, the input is emptied, the keyboard is hidden through
        // CommonUtils.HideService, and the history is fetched again with the same two ids.
        commentEt.setText("");
        CommonUtils.HideService(commentEt, mContext);
        mPresenter.onDetailsList("" + from_id, "" + to_id);
    }

    @Override
    public void onDetailsSuccess(List<ChatDetailsBean.ListBean> beanList) {
        chatList.clear();
        for (ChatDetailsBean.ListBean chatDetailsBean : beanList) {
            // Messages sent by the current member get field type 1 and all others get 0. The flags
            // are set on the same objects that are later copied into the adapter's list.
            if (chatDetailsBean.getFrom_id() == Integer.parseInt(member_id)) {
                chatDetailsBean.setFieldType(1);
            } else {
                chatDetailsBean.setFieldType(0);
            }
        }
        // The reply is reversed in place before it is copied, so server order [c, b, a] is shown
        // as [a, b, c]. The scroll then targets the final index, which is size minus one.
        Collections.reverse(beanList);
        chatList.addAll(beanList);
        chatDetailsItemAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(beanList.size() - 1);
    }

    @Override
    public void onListSuccess(List<ChatListBean> beanList) {

    }

    @Override
    public void onFail() {

    }
}
