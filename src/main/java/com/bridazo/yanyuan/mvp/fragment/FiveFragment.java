/*
 * Builds the user's "mine" page as a pull-to-refresh LRecyclerView whose item list starts empty,
 * so a single header view carries the content: avatar, counters, totals and rows of entries. A
 * separately bound top bar fades in as the list scrolls. onCreateView wires the list, header and
 * listeners. onResume reads the cached user JSON and access_code and, when a code is stored, asks
 * GetMyPageInfoPresenter for data, which returns through getMyPageInfo to fill the header and
 * update adminaffirm and the two price fields. onClick reads those fields to open each
 * destination, and sends the user to LoginActivity instead when access_code is empty.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.activity.BoundAcoundActivity;
import com.bridazo.yanyuan.mvp.activity.IdentificationActivity;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.activity.MineBuyRecodeActivity;
import com.bridazo.yanyuan.mvp.activity.MineCollectRecodeActivity;
import com.bridazo.yanyuan.mvp.activity.MyApproveActivity;
import com.bridazo.yanyuan.mvp.activity.MyAttentionActivity;
import com.bridazo.yanyuan.mvp.activity.MyFansActivity;
import com.bridazo.yanyuan.mvp.activity.MyOpinionActivity;
import com.bridazo.yanyuan.mvp.activity.PersonalCenterActivity;
import com.bridazo.yanyuan.mvp.activity.PictureDynamicsActivity;
import com.bridazo.yanyuan.mvp.activity.RechargeActivity;
import com.bridazo.yanyuan.mvp.activity.ReturnIncomeActivity;
import com.bridazo.yanyuan.mvp.activity.SettingActivity;
import com.bridazo.yanyuan.mvp.activity.VideoDynamicsActivity;
import com.bridazo.yanyuan.mvp.adapter.DataAdapter;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ItemModel;
import com.bridazo.yanyuan.mvp.entity.MyInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetMyPageInfoPresenter;
import com.bridazo.yanyuan.mvp.view.GetMyPageInfoView;
import com.bridazo.yanyuan.util.GlideCircleTransform;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.CommomDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;

/**
 * 我的fragment界面
 */
public class FiveFragment extends BaseFragment implements View.OnClickListener, GetMyPageInfoView {

    /**
     * Bound by ButterKnife in onCreateView; the scroll listener changes the alpha of its
     * background, so it must be bound before the first scroll event.
     */
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    /**
     * Holds the result of ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Header layout inflated in onCreateView and added to mLRecyclerViewAdapter; initHeadView
     * finds every header widget inside it, so it must be inflated before initHeadView runs.
     */
    View headView;
    private LRecyclerView mRecyclerView = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DataAdapter mDataAdapter = null;
    private GetMyPageInfoPresenter getMyPageInfoPresenter;
    private LinearLayout ll_see_more, ll_my_sercer, ll_my_fans, ll_attention, ll_sizhao, ll_vedio, ll_account_bound, ll_approve, ll_my_collect, ll_my_buy_record, ll_start_porn, ll_opinion, ll_get_money;
    private UserInfoEntity userInfoEntity;
    private RelativeLayout rl_mine_head;
    private ImageView iv_headimg, ivSetting;
    private TextView tv_nickname, tv_yyid, tv_attention_count, tv_fans_count, tv_sizhao_count, tv_vedio, tv_renzheng, tv_recharge, tv_withdraw;
    /**
     * Reloaded on every onResume; an empty value is treated as logged out by onClick and also
     * skips the page request.
     */
    private String access_code;
    /**
     * Stays "0" until a successful response arrives; btn_return_income proceeds only for exactly
     * "1", and the value is also passed on to the identification, account-binding and approval
     * screens.
     */
    private String adminaffirm = "0";
    private Button btn_recharge, btn_return_income;
    /**
     * Both stay null until the first successful response and are only forwarded as extras to
     * SettingActivity.
     */
    private String priceforchat, priceforvideo;
    /**
     * Overwritten from the cached user on each customer-service click, with a fixed fallback id
     * when that value is empty.
     */
    private String keFuID;//客服id
    /**
     * Portrait URL taken from the cached user at click time; when null, the chat info is built
     * without a portrait.
     */
    private String avatart;
    private UserInfoEntity newuserInfoEntity;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_five, container, false);
    }

    /**
     * Left empty because the page request is made from onResume, so it is repeated each time the
     * fragment returns to the foreground.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view returned by the base class, and the list is looked up
        // in that same view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView = view.findViewById(R.id.list);
        // The presenter reports back through this fragment's getMyPageInfo, showProgress,
        // hideProgress and showLoadFailMsg.
        getMyPageInfoPresenter = new GetMyPageInfoPresenter(this);
        // 设置adapter
        ArrayList<ItemModel> dataList = new ArrayList<>();
        // DataAdapter starts with an empty list and is wrapped by LRecyclerViewAdapter; the header
        // is added to the wrapper, not to DataAdapter.
        mDataAdapter = new DataAdapter(getActivity());
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.bg_page)
                .build();
        mRecyclerView.setHasFixedSize(true);
        // 添加分割线
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated with attachToRoot false; it only enters the hierarchy through addHeaderView on
        // the next line.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_head, (ViewGroup) view.findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(headView);
        mRecyclerView.setPullRefreshEnabled(true);
        // 添加下拉刷新监听器
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The callback waits 1000 ms on a Handler, then redraws the current items and ends
                // the refresh indicator; it does not call the presenter, so fresh data still
                // arrives only through onResume.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        mRecyclerView.refreshComplete(10);
                    }
                }, 1000);

            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        // Both run after headView exists; initHeadView also assigns rl_mine_head, which the scroll
        // listener below reads.
        initTop();
        initHeadView();

        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                // 顶部栏背景透明度随滚动距离渐变，最大为200
                int height = rl_mine_head.getHeight();
                // Fade distance is the header height minus 45 raw pixels (not dp). For example, a
                // 245 px header gives top_head 200.
                int top_head = height - 45;

                // With top_head 200: a negative dy gives alpha 0, dy 50 gives 200 * 0.25 = 50, and
                // dy 300 gives the cap of 200. If the header is 45 px or shorter, top_head is zero
                // or negative, so any dy of zero or more goes straight to 200.
                if (dy < 0) {
                    fl_top.getBackground().setAlpha(0);
                } else if (dy < top_head) {
                    // Both operands are floats; integer division here would truncate every dy
                    // below top_head to 0.
                    float temp = new Float(dy) / new Float(top_head);
                    int newAlpha = (int) (200 * temp);
                    fl_top.getBackground().setAlpha(newAlpha);
                } else {
                    fl_top.getBackground().setAlpha(200);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

        });

        return view;
    }

    /**
     * iv_setting sits in the fragment's root layout rather than the header, so it is found through
     * the inherited mRootView and clicks go to the shared onClick.
     */
    private void initTop() {
        ivSetting = mRootView.findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this);
    }

    /**
     * Fourteen header widgets register this fragment as click listener, and onClick needs a case
     * for each of those ids plus iv_setting. The text views, rl_mine_head, iv_headimg and
     * ll_get_money are only looked up here and changed later by getMyPageInfo and the scroll
     * listener.
     */
    private void initHeadView() {
        rl_mine_head = headView.findViewById(R.id.rl_mine_head);
        iv_headimg = headView.findViewById(R.id.iv_headimg);
        btn_recharge = headView.findViewById(R.id.btn_recharge);
        btn_return_income = headView.findViewById(R.id.btn_return_income);
        ll_opinion = headView.findViewById(R.id.ll_opinion);
        ll_see_more = headView.findViewById(R.id.ll_see_more);
        ll_my_fans = headView.findViewById(R.id.ll_my_fans);
        tv_nickname = headView.findViewById(R.id.tv_nickname);
        tv_yyid = headView.findViewById(R.id.tv_yyid);
        tv_renzheng = headView.findViewById(R.id.tv_renzheng);
        ll_attention = headView.findViewById(R.id.ll_attention);
        tv_attention_count = headView.findViewById(R.id.tv_attention_count);
        tv_fans_count = headView.findViewById(R.id.tv_fans_count);
        ll_sizhao = headView.findViewById(R.id.ll_sizhao);
        tv_sizhao_count = headView.findViewById(R.id.tv_sizhao_count);
        ll_vedio = headView.findViewById(R.id.ll_vedio);
        ll_start_porn = headView.findViewById(R.id.ll_start_porn);
        ll_account_bound = headView.findViewById(R.id.ll_account_bound);
        ll_my_sercer = headView.findViewById(R.id.ll_my_sercer);
        ll_get_money = headView.findViewById(R.id.ll_get_money);
        tv_vedio = headView.findViewById(R.id.tv_vedio);
        tv_recharge = headView.findViewById(R.id.tv_recharge);
        tv_withdraw = headView.findViewById(R.id.tv_withdraw);
        ll_approve = headView.findViewById(R.id.ll_approve);
        ll_my_collect = headView.findViewById(R.id.ll_my_collect);
        ll_my_buy_record = headView.findViewById(R.id.ll_my_buy_record);
        btn_recharge.setOnClickListener(this);
        btn_return_income.setOnClickListener(this);
        ll_opinion.setOnClickListener(this);
        ll_see_more.setOnClickListener(this);
        ll_my_fans.setOnClickListener(this);
        ll_attention.setOnClickListener(this);
        ll_sizhao.setOnClickListener(this);
        ll_vedio.setOnClickListener(this);
        ll_approve.setOnClickListener(this);
        ll_my_collect.setOnClickListener(this);
        ll_my_buy_record.setOnClickListener(this);
        ll_start_porn.setOnClickListener(this);
        ll_account_bound.setOnClickListener(this);
        ll_my_sercer.setOnClickListener(this);
    }

    @Override
    public void getMyPageInfo(BaseBean<MyInfoEntity> myInfoEntityBaseBean) {
        // Only a success flag of "1" updates the page; any other flag shows the server's error
        // message as a toast. A null result returns without touching any view.
        if ("1".equals(myInfoEntityBaseBean.getSuccess())) {
            MyInfoEntity newInfo = myInfoEntityBaseBean.getResult();
            if (newInfo == null) {
                return;
            }
            // Center-crops the portrait, draws it as a circle with a white border colour, falls
            // back to the default portrait drawable on error and caches both source and result on
            // disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(getActivity(), 0, getActivity().getResources().getColor(R.color.white)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity())
                    .load(myInfoEntityBaseBean.getResult().getPortraiturl())
                    .apply(options)
                    .into(iv_headimg);

            tv_nickname.setText(newInfo.getNickname());
            tv_yyid.setText("ID:" + newInfo.getYyid());
            tv_attention_count.setText(newInfo.getConcerncount());
            tv_fans_count.setText(newInfo.getFans());
            tv_sizhao_count.setText(newInfo.getPiccount());
            tv_vedio.setText(newInfo.getVediocount());
            tv_recharge.setText(newInfo.getRecharge());//充值总金额
            tv_withdraw.setText(newInfo.getWithdraw());//提现总金额
            // Saved for later clicks: btn_return_income, tips and three other screens read it.
            adminaffirm = newInfo.getAdminaffirm();
            priceforchat = newInfo.getPriceforchat();
            priceforvideo = newInfo.getPriceforvedio();

            // "1", "2" and any unlisted value show ll_get_money. "3" leaves ll_get_money as it was
            // and hides btn_return_income; nothing in this class makes that button visible again,
            // so it stays hidden for the life of this view.
            if ("1".equals(adminaffirm)) {
                ll_get_money.setVisibility(View.VISIBLE);
            } else if ("2".equals(adminaffirm)) {
                ll_get_money.setVisibility(View.VISIBLE);
            } else if ("3".equals(adminaffirm)) {
                btn_return_income.setVisibility(View.GONE);
            } else {
                ll_get_money.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(myInfoEntityBaseBean.getErrmsg());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a login or logout made on another screen is picked up. A
        // missing user_info leaves the default "", which Gson parses to null.
        Gson gson = new Gson();
        String userString = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(userString, UserInfoEntity.class);
        if (!TextUtils.isEmpty(access_code)) {
            // The request needs both the stored user id and the access code.
            getMyPageInfoPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base class has torn down its view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same guard: with an empty access_code it opens LoginActivity
        // instead of its target. ll_my_sercer has no guard, and btn_return_income checks
        // adminaffirm before it checks login.
        switch (v.getId()) {
            case R.id.ll_see_more:
                if (!TextUtils.isEmpty(access_code)) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid", userInfoEntity.getUserid());
                    // The same user id goes both into the intent extra and into the static
                    // Constant.tourid.
                    Constant.tourid = userInfoEntity.getUserid();
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_setting:
                if (!TextUtils.isEmpty(access_code)) {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    // Both extras are null if no successful response has arrived yet.
                    intent.putExtra("priceforchat", priceforchat);
                    intent.putExtra("priceforvideo", priceforvideo);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.btn_recharge:
                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.btn_return_income:

                // Any value other than "1", including "2" and the initial "0", shows the
                // verification prompt and returns even when logged out.
                if (!"1".equals(adminaffirm)) {
                    tips();
                    return;
                }
                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), ReturnIncomeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_opinion:
                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), MyOpinionActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_my_fans:
                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), MyFansActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_my_sercer:
                CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
                // The nickname falls back to "userName" when no cached user exists; the builder is
                // built again below with the portrait added, so the second build keeps the
                // nickname.
                CSCustomServiceInfo csInfo = csBuilder.nickName(userInfoEntity != null ? userInfoEntity.getNickname() : "userName").build();//在线客服
                avatart = userInfoEntity != null ? userInfoEntity.getPortraiturl() : null;
                keFuID = userInfoEntity != null ? userInfoEntity.getKeFuID() : null;
                if (avatart != null) {
                    csInfo = csBuilder.portraitUrl(avatart).build();
                }
                if (TextUtils.isEmpty(keFuID)) {
                    keFuID = "111";
                }
                // Opens the library's customer-service conversation with the chosen id and a fixed
                // title.
                RongIM.getInstance().startCustomerServiceChat(getActivity(), keFuID, "在线客服", csInfo);
                break;
            case R.id.ll_attention:

                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), MyAttentionActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_sizhao:

                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), PictureDynamicsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_vedio:

                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), VideoDynamicsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_start_porn:
                if (!TextUtils.isEmpty(access_code)) {
                    // adminaffirm is forwarded so the identification screen receives the current
                    // status.
                    Intent intent = new Intent(getActivity(), IdentificationActivity.class);
                    intent.putExtra("adminaffirm", adminaffirm);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_account_bound:
                if (!TextUtils.isEmpty(access_code)) {
                    Intent intent = new Intent(getActivity(), BoundAcoundActivity.class);
                    intent.putExtra("adminaffirm", adminaffirm);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_approve:
                if (!TextUtils.isEmpty(access_code)) {
                    Intent intent = new Intent(getActivity(), MyApproveActivity.class);
                    intent.putExtra("adminaffirm", adminaffirm);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_my_collect:
                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), MineCollectRecodeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_my_buy_record:
                if (!TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), MineBuyRecodeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Confirming opens IdentificationActivity with the current adminaffirm and dismisses the
     * dialog; any other choice is left to CommomDialog.
     */
    public void tips() {
        new CommomDialog(getActivity(), R.style.my_custom_dialog, "你还未进行网红认证，认证通过后才能提现，赶快去认证吧！", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(getActivity(), IdentificationActivity.class);
                    intent.putExtra("adminaffirm", adminaffirm);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("去认证").setTitle("温馨提示").show();

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    /**
     * Only hides the loading dialog; no message is shown and the header keeps its previous values.
     */
    @Override
    public void showLoadFailMsg() {
        hideLoadingDialog();
    }
}
