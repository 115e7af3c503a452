/*
 * Runs the membership purchase screen: it shows the user's profile and VIP status, a grid of
 * products from the server, a scrolling strip of recent purchases, a rules text with an image, and
 * a choice between Alipay and WeChat Pay. The selected product is held only in the isChecked flags
 * of the adapter's entities, which getCheck reads when the pay button calls toPay. toPay asks the
 * server for an order and passes it to the Alipay SDK on a worker thread or to the WeChat SDK.
 * Outcomes meet in paySuccess: Alipay results arrive through mHandler on the main thread, and
 * other results arrive as WxPayChangeEvent posts on the EventBus.
 */
package com.teltezo.tp.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.teltezo.tp.event.WxPayChangeEvent;
import com.teltezo.tp.remote.ApiManager;
import com.teltezo.tp.remote.RequestParams;
import com.teltezo.tp.remote.XSubscriber;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.remote.netbean.NetBean;
import com.teltezo.tp.remote.netbean.response.AliPayResponse;
import com.teltezo.tp.remote.netbean.response.GetAboutConent;
import com.teltezo.tp.remote.netbean.response.GetPayment;
import com.teltezo.tp.remote.netbean.response.GetProductList;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.remote.netbean.response.GopayResponse;
import com.teltezo.tp.remote.netbean.response.HomeData;
import com.teltezo.tp.remote.netbean.response.PayResult;
import com.teltezo.tp.ui.activity.IndexActivity;
import com.teltezo.tp.ui.activity.PayStateActivity;
import com.teltezo.tp.ui.adapter.PaymentProductAdapter;
import com.teltezo.tp.ui.adapter.bean.PaymentAdapterEntity;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.utils.PhoneInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.GlideUtil;
import the.hanlper.base.util.QMUIDialogUtil;
import the.hanlper.base.widge.RoundImageView;
import the.one.base.R;

public class PayFragment extends BaseFragment {
    @BindView(cn.velmevio.wxwj.R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(cn.velmevio.wxwj.R.id.rule_content)
    TextView rule_content;
    @BindView(cn.velmevio.wxwj.R.id.iv_desc)
    ImageView iv_desc;
    @BindView(cn.velmevio.wxwj.R.id.tips_main)
    VerticalTextview tips_main;
    @BindView(cn.velmevio.wxwj.R.id.rl_tips)
    View rl_tips;

    @BindView(cn.velmevio.wxwj.R.id.ck_alipay)
    CheckBox ck_alipay;
    @BindView(cn.velmevio.wxwj.R.id.ck_wechat_pay)
    CheckBox ck_wechat_pay;

    @BindView(cn.velmevio.wxwj.R.id.ll_alipay)
    View ll_alipay;
    @BindView(cn.velmevio.wxwj.R.id.ll_wx_pay)
    View ll_wx_pay;
    @BindView(cn.velmevio.wxwj.R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(cn.velmevio.wxwj.R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(cn.velmevio.wxwj.R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(cn.velmevio.wxwj.R.id.tv_vip_status)
    TextView tv_vip_status;
    @BindView(cn.velmevio.wxwj.R.id.iv_icon)
    RoundImageView iv_icon;
    /**
     * Coupon code sent with the next order. It stays null until the accept button in showCoupon
     * sets it, and after that it goes with every later order from this fragment.
     */
    String coupon;



    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return cn.velmevio.wxwj.R.layout.activity_payment;
    }

    @Override
    protected void initView(View v) {
        // Expects a cached login, because login and login.info are dereferenced without a check.
        // The nickname fills both text views until getVipInfo replaces the second one with the
        // expiry date.
        LoginResponse login = CacheSharedUtils.getInstance().getLogin();
        GlideUtil.load(_mActivity, login.info.headimgurl,iv_icon);
        tv_user_name.setText(login.info.nickname);
        tv_user_info.setText(login.info.nickname);
        // The adapter wraps this same list, so getProductList fills it in place and only has to
        // call notifyDataSetChanged. onResume also reads it, through data.isEmpty().
        data = new ArrayList<>();







        adapter = new PaymentProductAdapter(data);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // Type 1 items, which are the products, each take one of the three cells, so three
        // products fit on a row. Any other item type spans the whole row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 1) {
                    return 1;
                } else {//其他类型占满一行
                    return manager.getSpanCount();
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // menu and data are built in the same order by getProductList, so one position indexes
        // both. For example, tapping the second cell shows menu.get(1).price and checks
        // data.get(1) after every other flag is cleared, which leaves exactly one product
        // selected.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tv_pay_money.setText("￥"+menu.get(position).price);
                clearChecked();
                ((PaymentAdapterEntity) adapter.getData().get(position)).isChecked = true;
                adapter.notifyDataSetChanged();
            }
        });
        // The tips and rules load once for each view creation, while the products and VIP info
        // load from onResume.
        getHomeData();
        getPayDesc();
        // Each row and its checkbox do the same thing, so the two payment methods stay mutually
        // exclusive. The layout decides the state before the first tap.
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ck_alipay.setChecked(true);
                ck_wechat_pay.setChecked(false);
            }
        });

        ll_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ck_alipay.setChecked(false);
                ck_wechat_pay.setChecked(true);
            }
        });
        // A click toggles the box before this listener runs. Setting it back to true means tapping
        // an already checked box does not clear it.
        ck_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ck_alipay.setChecked(true);
                ck_wechat_pay.setChecked(false);
            }
        });

        ck_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ck_alipay.setChecked(false);
                ck_wechat_pay.setChecked(true);
            }
        });




    }

    @Override
    public void onResume() {
        super.onResume();
        // The product list is loaded on the first resume that finds it empty; a later resume, e.g.
        // back from the payment app, keeps the product the user checked.
        if (CacheSharedUtils.getInstance().getLogin()!=null&&data.isEmpty()){
            getProductList();
        }
        // Runs on every resume, so a membership change made while the user was in a payment app
        // shows when the user returns.
        getVipInfo();
    }

    public void getVipInfo(){
        RequestParams params = new RequestParams();
        ApiManager.Api().GetUserVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetUserVipInfo>>(_mActivity, false) {
                    @Override
                    public void onSuccess(NetBean<GetUserVipInfo> bean) {

                        // Status 200 counts as active membership: the name and end time are shown
                        // and cached. Any other status clears the cached VIP data but leaves the
                        // text views showing what they had.
                        if (200 == bean.Status) {
                            tv_vip_status.setText(bean.Data.vip_name);
                            tv_user_info.setText("有效期："+bean.Data.vip_endTime);
                            CacheSharedUtils.getInstance().saveVip(bean.Data);
                        } else {
                            CacheSharedUtils.getInstance().clearVip();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }



    private void initPayMent(GetPayment getPayment) {


    }

    private void initTips(HomeData data) {
        // A null or empty news list hides the whole strip, and the scroller is never started.
        if (data.systemNews==null||data.systemNews.size()==0){
            rl_tips.setVisibility(View.GONE);
            return;
        }

        List<String> list=new ArrayList<>();

        for (int i = 0; i < data.systemNews.size(); i++) {
            // Each line is built as nickname + "购买了" + product name, then a run of spaces, then
            // the creation time.
            list.add(data.systemNews.get(i).nickname+"购买了"+data.systemNews.get(i).product_name+"            "+data.systemNews.get(i).createtime);

        }
        tips_main.setTextList(list);
        tips_main.setText(12, 10, getResources().getColor(R.color.qmui_config_color_red));//可设置字体大小，间隔，颜色
        // Any exception during the scroll setup is swallowed, so a failure in the widget leaves
        // the tips unscrolled instead of crashing the screen.
        try {
            tips_main.setTextStillTime(3000);//设置停留时长间隔
            tips_main.setAnimTime(300);//设置进入和退出的时间间隔
            tips_main.startAutoScroll();
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Returns the first checked product, or null when none is checked or the list is still empty.
     * toPay and the analytics calls all depend on this.
     */
    public GetProductList.MenuBean getCheck(){
        for (PaymentAdapterEntity paymentAdapterEntity : data) {
            if(paymentAdapterEntity.isChecked){
                return (GetProductList.MenuBean) paymentAdapterEntity.value;
            }
        }
        return null;
    }
    @OnClick(cn.velmevio.wxwj.R.id.btn_pay)
    public void toPay(){
        GetProductList.MenuBean check = getCheck();
        // Without a selection, only a tip is shown and no order request is made.
        if(check==null){
            showFailTips("请选择支付产品");
            return;
        }



        RequestParams params=new RequestParams();
        params.put("product_id",check.product_id);
        params.put("device_id", PhoneInfoUtils.getAndroidId(getContext()));
        params.put("app_version", PhoneInfoUtils.getVersionCode(_mActivity));
        // pay_type starts as wechat, and the Alipay branch puts alipay under the same key before
        // it sends its request.
        params.put("pay_type", "wechat");
        if (coupon!=null){
            params.put("coupon_code",coupon);
        }

        // The WeChat branch runs whenever the Alipay box is unchecked, including when the WeChat
        // box is unchecked too.
        if (ck_alipay.isChecked()){
            params.put("pay_type", "alipay");
            ApiManager.Api().Alipay(params.createRequestBody()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new XSubscriber<NetBean<AliPayResponse>>(_mActivity, true) {
                        @Override
                        public void onSuccess(NetBean<AliPayResponse> getPaymentNetBean) {
                            // The server's order string, in Data.getContent(), is passed to the
                            // SDK as it is.
                            if (getPaymentNetBean.isSuccess()){

                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(getActivity());
                                        String orderInfo=getPaymentNetBean.Data.getContent();
                                        // payV2 blocks until the Alipay payment UI returns, and it
                                        // reports the outcome as a string map.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Log.i("msp", result.toString());

                                        // The result is handed to mHandler so that it is handled
                                        // on the handler's thread, where views and the activity
                                        // can be touched.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                    });

        }else {
            ApiManager.Api().payIndex(params.createRequestBody()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new XSubscriber<NetBean<GopayResponse>>(_mActivity, true) {
                        @Override
                        public void onSuccess(NetBean<GopayResponse> bean) {
                            if (bean.isSuccess()) {
                                NetLog.d("xxd");
                                wechatPay(bean.Data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                    });
        }

    }
    /**
     * Registers the app with WeChat and sends the payment request built from the server's prepay
     * response. The result does not come back here.
     */
    public void wechatPay(GopayResponse data) {
        IWXAPI api = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WX_APP_ID", true);
        boolean app_id_ok = api.registerApp("YOUR_WX_APP_ID");
        // A failed registration is only logged, and the request is still sent.
        if (!app_id_ok) {
            Log.d("xxx", "微信注册失败");
        }
        PayReq req = new PayReq();
        // Every field, including the server's paySign signature, is copied unchanged from the
        // order response.
        req.appId =data.appId;
        req.partnerId =data.partnerId;
        req.prepayId = data.prepay_id;
        req.packageValue = data.packageX;
        req.nonceStr =data.nonceStr;
        req.timeStamp = data.timeStamp;
        req.sign = data.paySign;

        api.sendReq(req);
    }



    /**
     * Clears the flags only and does not refresh the adapter, so callers must call
     * notifyDataSetChanged themselves.
     */
    public void clearChecked(){
        for (PaymentAdapterEntity paymentAdapterEntity : data) {
            paymentAdapterEntity.isChecked = false;
        }
    }

    public void GetPayment() {
        ApiManager.Api().GetPayment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetPayment>>(_mActivity, true) {
                    @Override
                    public void onSuccess(NetBean<GetPayment> bean) {
                        if (bean.isSuccess()) {
                            initPayMent(bean.Data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }
    public void getPayDesc() {
        ApiManager.Api().GetAboutConent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetAboutConent>>(_mActivity,true) {
                    @Override
                    public void onSuccess(NetBean<GetAboutConent> bean) {
                        if (bean.isSuccess()) {
                            NetLog.d("xxd");
                            rule_content.setText(bean.Data.content);
                            // A server image is loaded into iv_desc. When there is no image the
                            // view is hidden, so no empty space is left.
                            if (bean.Data.img!=null){
                                GlideUtil.load(_mActivity, bean.Data.img,iv_desc);
                            }else {
                                iv_desc.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }

    public void getHomeData() {
        ApiManager.Api().HomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<HomeData>>(_mActivity, true) {
                    @Override
                    public void onSuccess(NetBean<HomeData> bean) {
                        if (bean.isSuccess()) {
                            initTips(bean.Data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }





    /**
     * Requests the products in the "VIDEO" category and rebuilds both data and menu from the
     * response.
     */
    public void getProductList() {

        ApiManager.Api().GetProductList("VIDEO")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetProductList>>(_mActivity, true) {
                    @Override
                    public void onSuccess(NetBean<GetProductList> bean) {
                        if (bean.isSuccess()) {
                            // Clearing first means a repeated call replaces the grid instead of
                            // appending duplicates.
                            data.clear();
                            menu = bean.Data.menu;
                            try {
                                for (GetProductList.MenuBean menuBean : bean.Data.menu) {
                                    PaymentAdapterEntity entity = new PaymentAdapterEntity();
                                    // Type 1 places each product in one grid cell, according to
                                    // the span lookup in initView.
                                    entity.type = 1;
                                    // The server's is_checked flags preselect products. If several
                                    // are flagged, the price label follows the last one, while
                                    // getCheck returns the first.
                                    entity.isChecked = menuBean.is_checked;
                                    entity.value = menuBean;
                                    data.add(entity);
                                    if(menuBean.is_checked){
                                        tv_pay_money.setText("￥"+menuBean.price);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }
    PaymentProductAdapter adapter;

    /**
     * Backs the adapter, and its isChecked flags are the only record of which product is selected.
     */
    List<PaymentAdapterEntity> data;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Server products in the same order as data, so a grid position indexes both lists.
     */
    private List<GetProductList.MenuBean> menu;
    /**
     * Built when the fragment is constructed with the no-argument Handler constructor, so it runs
     * messages on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.e("fhxx", "支付宝--》"+msg.obj);
                    PayResult payResult = new PayResult(msg.obj.toString());
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The Alipay outcome is turned into the same event type used for the
                        // EventBus, and paySuccess is called directly instead of posting it.
                        WxPayChangeEvent wxPayChangeEvent = new WxPayChangeEvent();
                        wxPayChangeEvent.type=1;
                        paySuccess(wxPayChangeEvent);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        WxPayChangeEvent wxPayChangeEvent = new WxPayChangeEvent();
                        // Every result other than success becomes type -2, so Alipay errors are
                        // reported as cancellations, not failures.
                        wxPayChangeEvent.type=-2;
                        paySuccess(wxPayChangeEvent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Type 1 means success, -2 means cancel, and any other value means failure. Each outcome is
     * followed by a VIP refresh through PowerDialogUtis.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(WxPayChangeEvent event) {
        if (event.type == 1) {
            // Opens the result screen with the checked product and finishes the host activity. The
            // analytics call sits in finally, so it still runs if opening the screen throws.
            try {
                GetProductList.MenuBean check = getCheck();
                PayStateActivity.toShow(_mActivity,1,check.product_name,check.price);
                _mActivity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                try{
                    umengPaySuccess(event,getCheck());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }else if (event.type == -2) {
            // On a cancel or a failure the coupon offer may appear. Accepting it starts toPay
            // again.
            showFailTips("支付取消");
            try {
                showCoupon();
                umengPayCancel(event,getCheck());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showFailTips("支付失败");
            try {
                showCoupon();
                umengPayFail(event,getCheck());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every event type, after the branch that matches it.
        PowerDialogUtis.getUserVipFornet(null);
    }

    /**
     * Shows the coupon offer when more than 24*60*60*1000 = 86,400,000 ms have passed since it was
     * last shown, or when a roll of 0 to 99 is at most 40, which is 41 of 100 values. With nothing
     * stored the default is 0, so the first call always shows it. If it was shown 10 hours
     * (36,000,000 ms) ago, only the roll can show it.
     */
    public  void showCoupon(){
        long aLong = CacheSharedUtils.getInstance().getLong("coupon_show", 0);
        if(System.currentTimeMillis()-aLong>24*60*60*1000||(int)(Math.random()*100)<=40){
            // The time is stored before the dialog appears, so the 24-hour window starts from each
            // display, whether or not the user accepts.
            CacheSharedUtils.getInstance().save("coupon_show",System.currentTimeMillis());
            QMUIDialogUtil.showPositiveDialog(getActivity(), "少侠别走！！！", "我这有张10元优惠券赠与你使用！", "不需要", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }, "领取并支付", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    // Accepting sets the coupon and reruns toPay with the current product and
                    // payment method.
                    coupon="XRYHQ10";
                    toPay();
                }
            });
        }
    }
    /**
     * Sends the pay_success event with product and device fields. A null check throws a
     * NullPointerException on the first put, and the caller catches it.
     */
    public void umengPaySuccess(WxPayChangeEvent event,GetProductList.MenuBean check){
        Map<String,Object> map=new HashMap<>();
        map.put("product_name",check.product_name);
        map.put("product_price",check.price);
        map.put("device_brand",PhoneInfoUtils.getBrand());
        map.put("device_product",PhoneInfoUtils.getProduct());

        // The user fields are optional. An exception while reading the login drops them, but the
        // event is still sent.
        try {
            LoginResponse login = CacheSharedUtils.getInstance().getLogin();
            if(login!=null){
                map.put("user_nickname",login.info.nickname);
                map.put("user_id",login.info.id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        MobclickAgent.onEventObject(_mActivity,"pay_success",map);

    }
    /**
     * Same payload as umengPaySuccess, sent as pay_cancel.
     */
    public void umengPayCancel(WxPayChangeEvent event,GetProductList.MenuBean check){
        Map<String,Object> map=new HashMap<>();
        map.put("product_name",check.product_name);
        map.put("product_price",check.price);
        map.put("device_brand",PhoneInfoUtils.getBrand());
        map.put("device_product",PhoneInfoUtils.getProduct());

        try {
            LoginResponse login = CacheSharedUtils.getInstance().getLogin();
            if(login!=null){
                map.put("user_nickname",login.info.nickname);
                map.put("user_id",login.info.id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        MobclickAgent.onEventObject(_mActivity,"pay_cancel",map);

    }
    /**
     * Same payload as umengPaySuccess, sent as pay_fail.
     */
    public void umengPayFail(WxPayChangeEvent event,GetProductList.MenuBean check){
        Map<String,Object> map=new HashMap<>();
        map.put("product_name",check.product_name);
        map.put("product_price",check.price);
        map.put("device_brand",PhoneInfoUtils.getBrand());
        map.put("device_product",PhoneInfoUtils.getProduct());

        try {
            LoginResponse login = CacheSharedUtils.getInstance().getLogin();
            if(login!=null){
                map.put("user_nickname",login.info.nickname);
                map.put("user_id",login.info.id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        MobclickAgent.onEventObject(_mActivity,"pay_fail",map);
    }
    /**
     * Starts IndexActivity without finishing this screen.
     */
    public void toMainActivity() {
        startActivity(new Intent(_mActivity, IndexActivity.class));
    }


    /**
     * There is no presenter, because every network call here goes straight through ApiManager.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
