/*
 * Screen where the user tops up an in-app coin balance, either by picking a preset charge item or
 * by typing a custom amount, and then choosing one of two payment tags. Charge config from
 * UserViewModel fills the balance, the preset tags and the rate. Clicking confirm asks the view
 * model for a pay order. When the order string arrives it goes to PayHelper, which reports back
 * through onSuccess or onFail. The fields mAmount, mAmountDiy and mPayType are shared by the
 * listeners, the click handler and the result callbacks, and they decide which amount is charged
 * and shown.
 */
package com.dp.yyty.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ObjectUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.RegexEditText;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.PayParam;
import com.dp.yyty.bean.PayTagBean;
import com.dp.yyty.databinding.ActivityAccountBinding;
import com.dp.yyty.http.response.user.ChargeConfig;
import com.dp.yyty.http.response.user.PayOrderString;
import com.dp.yyty.manager.Pay.PayHelper;
import com.dp.yyty.ui.view.dialog.PayFailureDialog;
import com.dp.yyty.ui.view.dialog.PaySuccessDialog;
import com.dp.yyty.viewmodel.UserViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Acts as PayHelper's result listener, so onSuccess and onFail run after a payment attempt started
 * from updatePayOrder or from a retry.
 */
public class MyAccountActivity extends MyActivity implements PayHelper.IPayListener {
    private TagFlowLayout mTflInvest, mTflPay;
    private RegexEditText mRegexEditText;

    private AppCompatTextView mAccountYuE, mTvShouldHave;
    private LinearLayoutCompat mLlWillGet;
    private AppCompatButton mBtnPay;

    /**
     * Replaced by the server's charge items in updateChargeConfig; the preset select listener
     * reads entries by tag index from this list.
     */
    private List<ChargeConfig.ChargeItemsBean> mInvestList;
    private List<PayTagBean> mPayList;
    /**
     * Money of the selected preset item, or 0 when no preset tag is selected.
     */
    private int mAmount;
    //汇率
    private int mRate;
    //用户自定义输入的金额
    private long mAmountDiy;
    /**
     * 2 for the first payment tag and 1 for the second; updatePayOrder and the retry dispatch on
     * this value.
     */
    private int mPayType;
    private UserViewModel userViewModel;
    private ActivityAccountBinding accountBinding;
    /**
     * Kept after the order arrives so that a retry from the failure dialog reuses the same order.
     */
    private String mOrderString;


    @Override
    protected void getLayoutId() {
        // Sets the content view through data binding and caches the child views, so it must run
        // before initView uses them.
        accountBinding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        mTflInvest = accountBinding.tflInvest;
        mTflPay = accountBinding.tflPay;
        mRegexEditText = accountBinding.edtMyAccountCoins;
        mLlWillGet = accountBinding.llMyAccountWillGet;
        mAccountYuE = accountBinding.tvMyAccountYue;
        mBtnPay = accountBinding.btnConfirmInvest;
        mTvShouldHave = accountBinding.tvShouldHaveNum;


    }


    @Override
    protected void initView() {
        mInvestList = new ArrayList<>();
        mPayList = new ArrayList<>();


        // Builds exactly two tags in fixed order, so index 0 is the first tag (wechat icon) and
        // index 1 the second (ali icon); the pay select listener relies on this order.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                PayTagBean payTagBean = new PayTagBean();
                payTagBean.setIcon(R.drawable.icon_pay_wechat);
                payTagBean.setPayWay("微信支付");
                mPayList.add(payTagBean);
            }
            if (i == 1) {
                PayTagBean payTagBean = new PayTagBean();
                payTagBean.setIcon(R.drawable.icon_pay_ali);
                payTagBean.setPayWay("支付宝支付");
                mPayList.add(payTagBean);
            }
        }


        mTflInvest.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Picking a preset clears the custom input. That fires onTextChanged with empty
                // text, which resets mAmountDiy to 0, so only the preset amount stays active.
                if (selectPosSet.size() != 0) {
                    for (Integer integer : selectPosSet) {
                        int index = (int) integer;
                        // getMoney is parsed as an int, so a non-integer money string here throws
                        // NumberFormatException.
                        mAmount = Integer.parseInt(mInvestList.get(index).getMoney());
                        mRegexEditText.setText("");
                    }
                } else {
                    mAmount = 0;
                }
            }
        });


        LayoutInflater mInflaterPay = LayoutInflater.from(this);
        mTflPay.setAdapter(new TagAdapter<PayTagBean>(mPayList) {

            @Override
            public View getView(FlowLayout parent, int position, PayTagBean payTagBean) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mInflaterPay.inflate(R.layout.item_pay_way, mTflPay, false);
                AppCompatImageView imageView = linearLayoutCompat.findViewById(R.id.iv_item_pay_icon);
                AppCompatTextView appCompatTextView = linearLayoutCompat.findViewById(R.id.tv_item_pay_way);

                imageView.setImageResource(payTagBean.getIcon());
                appCompatTextView.setText(payTagBean.getPayWay());
                return linearLayoutCompat;
            }
        });

        mTflPay.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The confirm button is enabled only while a payment tag is selected, so onClick
                // never runs with no payment choice.
                if (selectPosSet.size() != 0) {
                    for (Integer pos : selectPosSet) {
                        mBtnPay.setEnabled(true);

                        int index = (int) pos;
                        // Index 0 maps to type 2 and any other index to type 1. For example,
                        // selecting the second tag sets type 1, which takes the AliPay branch.
                        if (index == 0) {
                            mPayType = 2;
                        } else {
                            mPayType = 1;
                        }
                    }
                } else {
                    mBtnPay.setEnabled(false);

                }
            }
        });


        mRegexEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the expected-coin row and zeroes mAmountDiy, so onClick falls
                // back to the preset amount.
                if (s.length() > 0) {
                    mLlWillGet.setVisibility(View.VISIBLE);
                    mAmountDiy = Long.parseLong(mRegexEditText.getText().toString());


                    // Only values below 99999 update the expected coins, as amount times rate. For
                    // example, 20 with rate 10 shows 200. At 99999 or more a toast is shown, but
                    // mAmountDiy still keeps the typed value.
                    if (mAmountDiy < 99999) {
                        mTvShouldHave.setText(mAmountDiy * mRate + "");
                    } else {
                       toast("超过充值上限");
                    }
                    //取消选中
                    if (mTflInvest.getAdapter() != null) {
                        // Refreshing the preset adapter redraws the tags so the selection is
                        // cleared, though mAmount keeps its last value.
                        mTflInvest.getAdapter().notifyDataChanged();
                    }
                    Log.d("dev", "------mAmount------: " + mAmount);

                } else {
                    mLlWillGet.setVisibility(View.GONE);
                    mAmountDiy = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        setOnClickListener(R.id.tv_invest_policy, R.id.btn_confirm_invest, R.id.ll_account_details);
    }

    @Override
    protected void initData() {
        userViewModel = ViewModelProviders.of(this)
                .get(UserViewModel.class);
        // Both observers are tied to this activity's lifecycle; each emission is routed to the
        // matching update method below.
        userViewModel.getChargeConfig().observe(this, new Observer<Lcee<ChargeConfig>>() {
            @Override
            public void onChanged(Lcee<ChargeConfig> chargeConfig) {
                updateChargeConfig(chargeConfig);

            }
        });

        userViewModel.getPayOrder().observe(this, new Observer<Lcee<PayOrderString>>() {
            @Override
            public void onChanged(Lcee<PayOrderString> payOrderStringLcee) {

                updatePayOrder(payOrderStringLcee);

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the config every time the screen resumes, so the balance stays current after
        // returning from payment. userViewModel must already be set by initData.
        userViewModel.reloadChargeConfig(false);
    }

    private void updatePayOrder(Lcee<PayOrderString> payOrderStringLcee) {
        // Only the Content status is handled; any other status is ignored here.
        switch (payOrderStringLcee.status) {
            case Content:
                mOrderString = payOrderStringLcee.data.getData().getOrderString();
                if (!ObjectUtils.isEmpty(mOrderString)) {
                    // Type 1 goes to AliPay and any other type to WeChatPay. A JSONException from
                    // WeChatPay is only printed, and no listener callback follows from this code.
                    if (mPayType == 1) {
                        PayHelper.getInstance().AliPay(this, mOrderString, this);
                    } else {
                        try {
                            PayHelper.getInstance().WeChatPay(mOrderString, this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    toast("支付订单有误");
                }


                break;
            default:
                break;
        }
    }

    private void updateChargeConfig(Lcee<ChargeConfig> chargeConfig) {
        // Statuses other than Content leave the previous balance, list and rate untouched.
        switch (chargeConfig.status) {
            case Content:
                mAccountYuE.setText(chargeConfig.data.getData().getBalance());
                mInvestList = chargeConfig.data.getData().getChargeItems();
                // The rate is stored before any custom input is typed; until the config arrives
                // mRate is 0, so the expected coins show 0.
                mRate = chargeConfig.data.getData().getRate();

                LayoutInflater mInflater = LayoutInflater.from(this);
                // The adapter gets the same charge items as mInvestList, so tag positions line up
                // with list indexes.
                mTflInvest.setAdapter(new TagAdapter<ChargeConfig.ChargeItemsBean>(chargeConfig.data.getData().getChargeItems()) {

                    @Override
                    public View getView(FlowLayout parent, int position, ChargeConfig.ChargeItemsBean chargeItemsBean) {
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mInflater.inflate(R.layout.item_invest, mTflInvest, false);
                        AppCompatTextView mTvHuahh = linearLayoutCompat.findViewById(R.id.tv_item_invest_haw);
                        AppCompatTextView mTvYuan = linearLayoutCompat.findViewById(R.id.tv_item_invest_yuan);

                        mTvHuahh.setText(chargeItemsBean.getCoin() + "鹰币");
                        mTvYuan.setText(chargeItemsBean.getMoney() + "元");
                        return linearLayoutCompat;
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_invest:
                //确认充值
                if (mAmount != 0 && mAmountDiy == 0) {
                    Log.d("dev", "------mAmount------: " + mAmount);
                    reloadPayOrder(new PayParam(1, "鹰币", mPayType, mAmount));
                } else if (mAmountDiy != 0 && mAmount == 0) {
                    Log.d("dev", "------mAmountDiy------: " + mAmountDiy);
                    reloadPayOrder(new PayParam(1, "鹰币", mPayType, mAmountDiy));
                } else if (mAmountDiy != 0) {
                    //有自定义金额的时候就优先取自定义金额
                    Log.d("dev", "------mAmountDiy------: " + mAmountDiy);
                    reloadPayOrder(new PayParam(1, "鹰币", mPayType, mAmountDiy));
                } else {
                    toast("请选择充值金额");
                }
                break;
            case R.id.tv_invest_policy:
                //充值协议
                BrowserActivity.start(this, "https://h5.shop.example/virtual-currency-agreement");
                break;
            case R.id.ll_account_details:
                //充值详情
                BrowserActivity.start(this, "https://h5.shop.example/fund-record");
                break;
            default:
                break;
        }
    }

    /**
     * Only forwards to the view model; the result comes back through the getPayOrder observer into
     * updatePayOrder.
     */
    private void reloadPayOrder(PayParam payParam) {
        userViewModel.reloadPayOrder(payParam);
    }

    @Override
    @SingleClick
    public void onRightClick(View v) {
        finish();
    }


    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base class's default for a dark status bar font.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Inverts the base class's default for status bar handling.
        return !super.isStatusBarEnabled();
    }


    @Override
    public boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onSuccess() {
        long amount = 0;

        // Picks the amount with the same priority as onClick, custom first when non-zero, so the
        // dialog matches what was ordered.
        if (mAmount != 0 && mAmountDiy == 0) {
            amount = mAmount;
        } else if (mAmountDiy != 0 && mAmount != 0) {
            amount = mAmountDiy;
        } else if (mAmountDiy != 0) {
            amount = mAmountDiy;
        }

        Log.d("dev", "------mAmount-------: " + amount);

        // The dialog shows the amount multiplied by 100. For example, 30 is shown as "3000".
        // Confirming the dialog also closes this screen.
        new PaySuccessDialog.Builder(this)
                .setInvestNum(String.valueOf(amount * 100))
                .setListener(dialog ->
                {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    @Override
    public void onFail() {

        PayFailureDialog.Builder builder = new PayFailureDialog.Builder(MyAccountActivity.this);

        // Cancel only dismisses the dialog. Retry pays again with the stored order string and the
        // stored payment type, with no new order request.
        PayFailureDialog.Builder listener = builder.setListener(new PayFailureDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }


            @Override
            public void onRePay(BaseDialog dialog) {
                //按原支付方式重新支付
                if (mPayType == 1) {
                    PayHelper.getInstance().AliPay(MyAccountActivity.this, mOrderString, MyAccountActivity.this);
                } else {
                    try {
                        PayHelper.getInstance().WeChatPay(mOrderString, MyAccountActivity.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        listener.show();
    }
}
