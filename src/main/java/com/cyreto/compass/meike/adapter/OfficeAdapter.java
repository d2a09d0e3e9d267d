/*
 * Draws office-space rows from HouseBean items and opens the space detail screen on tap. convert
 * fills the bound fields with name, region, area, metro, price, number and rent date, and picks
 * the first space image or a default. It also toggles two optional strips: the door strip follows
 * the adapter-wide visible flag, and the select strip follows each item's delete flag. onItemClick
 * reads the tapped HouseBean from mDataList.
 */
package com.cyreto.compass.meike.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.HouseBean;
import com.cyreto.compass.meike.ui.house.HouseDetailAct;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 写字楼房屋
 */
public class OfficeAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public OfficeAdapter(@Nullable List data) {
        super(R.layout.item_lv_office, data);
    }

    /**
     * Defaults to false, so the door strip stays hidden until setDoorVisible(true) is called.
     */
    private boolean visible;//门禁显示
    @Bind(R.id.line)
    View line;
    @Bind(R.id.llDoor)
    LinearLayout llDoor;
    @Bind(R.id.tvQrcode)
    TextView tvQrcode;
    //    编辑
    @Bind(R.id.cbSelect)
    CheckBox cbSelect;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvSpaceName)
    TextView tvSpaceName;
    @Bind(R.id.tvRegion)
    TextView tvRegion;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.tvMetro)
    TextView tvMetro;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvNo)
    TextView tvNo;
    @Bind(R.id.tvTimeLimit)
    TextView tvTimeLimit;

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        // Registers this adapter as its own item click handler on each row bind, so onItemClick
        // takes effect once a row has been drawn.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvSpaceName, item.getSpaceName());
        mDataManager.setValueToView(tvRegion, item.getRegion());
        mDataManager.setValueToView(tvArea, item.getArea());
        mDataManager.setValueToView(tvMetro, item.getMetro(), "");
        // A non-blank day price always wins: dayPrice "80" gives "80元" even when price is set.
        // Only a blank dayPrice falls back to price.
        if (!StringUtil.isBlank(item.getDayPrice())) {
            mDataManager.setValueToView(tvPrice, item.getDayPrice() + "元");
        } else {
            mDataManager.setValueToView(tvPrice, item.getPrice() + "元");
        }
        mDataManager.setValueToView(tvNo, item.getSpaceNum());
        // rentTime holds seconds as a string. It is scaled to milliseconds before formatting, so
        // "1500000000" becomes 1500000000000 ms.
        mDataManager.setValueToView(tvTimeLimit, TimeUtils.millis2String(StringUtil.stringToLong(item.getRentTime()) * 1000L, "yyyy.MM.dd"));

        // Only the first image's origin is shown. A null or empty list, or a null origin on that
        // first entry, falls back to the square default, so every path sets some image.
        if (item.getSpaceImg() != null && !item.getSpaceImg().isEmpty()) {
            if (item.getSpaceImg().get(0).getOrigin() != null) {
                ivImage.loadSquareImage(item.getSpaceImg().get(0).getOrigin());
            } else {
                ivImage.setImageResource(R.mipmap.default_image_square);
            }
        } else {
            ivImage.setImageResource(R.mipmap.default_image_square);
        }
        if (visible) {
            mDataManager.setViewVisibility(llDoor, true);
            // The QR code button turns blue only for status exactly "1". A null, blank or any
            // other value, such as "0", leaves it gray.
            if (StringUtil.isBlank(item.getStatus()) || !item.getStatus().equals("1")) {
                tvQrcode.setBackgroundResource(R.color.gray);
            } else {
                tvQrcode.setBackgroundResource(R.color.blue);
            }
        } else {
            mDataManager.setViewVisibility(llDoor, false);
        }
        // Registers llSelect and tvQrcode as clickable child views of the row, so their taps can
        // be handled apart from the row tap.
        helper.addOnClickListener(R.id.llSelect);
        helper.addOnClickListener(R.id.tvQrcode);
        // Checkbox state and select-strip visibility are read from the item on each bind, so
        // selection is kept in the HouseBean rather than in the view.
        cbSelect.setChecked(item.isSelect());
        if (item.isDelete()) {
            mDataManager.setViewVisibility(llSelect, true);
        } else {
            mDataManager.setViewVisibility(llSelect, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDataList directly, and the spaceId goes to HouseDetailAct under the
        // key "spaceId".
        HouseBean houseBean = mDataList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("spaceId", houseBean.getSpaceId());
        gotoActivity(HouseDetailAct.class, bundle);
    }

    /**
     * Only stores the flag and triggers no refresh, so rows already on screen keep their door
     * strip until they are bound again.
     */
    public void setDoorVisible(boolean visible) {
        this.visible = visible;
    }
}
