package com.teltezo.tp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltezo.tp.remote.netbean.response.GetProductList;
import com.teltezo.tp.ui.adapter.bean.PaymentAdapterEntity;

import java.util.List;

import cn.velmevio.wxwj.R;

public class PaymentProductAdapter extends BaseMultiItemQuickAdapter<PaymentAdapterEntity, BaseViewHolder> {

    public PaymentProductAdapter(List<PaymentAdapterEntity> data) {
        super(data);
        // Only type 1 has a layout, so every entity must report itemType 1.
        addItemType(1, R.layout.item_payment_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentAdapterEntity item) {
        // value must hold a GetProductList.MenuBean, or the cast throws.
        GetProductList.MenuBean menuBean = (GetProductList.MenuBean) item.value;
        helper.setText(R.id.tv_product_name, menuBean.product_name);
        helper.setText(R.id.tv_product_price, "￥" + menuBean.price);
        // The background is the only mark of the checked product.
        helper.getView(R.id.ll_product).setBackgroundResource(item.isChecked ? R.color.pay_product_checked : R.color.pay_product_normal);
    }
}
