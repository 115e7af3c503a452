/*
 * Binds a list of transferred voice messages and date header rows, and plays a voice file when its
 * row is tapped. A tap on a row's content posts a delayed message to the handler, which casts the
 * message object back to WxTransMsgInfo and passes its target path and id to AudioPlayerManager.
 * playerSetting gives each row a playing look or an idle look from the entity's isPlayering flag,
 * and the delete icon removes the record through the app database's transMsgDao.
 */
package com.teltezo.tp.ui.adapter.trans;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxExportAdapterEntity;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.utils.AudioPlayerManager;
import com.teltezo.tp.wx.bean.WxTransMsgInfo;
import com.teltezo.tp.wx.util.DealTransMsgRunable;

import java.io.File;
import java.util.List;

public class WxTransferVoiceMsgAdapter extends GBBaseBindAdapter<WxExportAdapterEntity, BaseViewHolder> {

  /**
   * Only messages whose what is 1 are handled, and only the row click sends them; any exception
   * from the cast, the File or the player is printed and dropped, so a failed playback does not
   * stop the list.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        try {
          WxTransMsgInfo file = (WxTransMsgInfo) msg.obj;
          AudioPlayerManager.getInstance(activity).starPlayer(new File(file.getTargetPath()), file.getId());
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    }
  };

  Context activity;

  public WxTransferVoiceMsgAdapter(List<WxExportAdapterEntity> data, Context context) {
    super(data);
    this.activity = context;
  }


  /**
   * Binds rows of type 1; for example, a file tag of "a.amr" with a duration of 7 reads "a.amr
   * (7″)" in tv_detail.
   */
  @BindItem(layout = R.layout.item_trans_voice, type = 1)
  public void file(final BaseViewHolder helper, WxExportAdapterEntity item) {
    WxTransMsgInfo msg = (WxTransMsgInfo) item.value;
    DealTransMsgRunable.transFunction(msg);
    ((TextView) helper.getView(R.id.tv_detail)).setText(msg.getFile_tag() + " (" + String.format("%d″)", msg.getDuration()));
    View content_view = helper.getView(R.id.ll_content);
    // The entity is stored on the view, so the click reads whichever item the recycled view is
    // bound to at that moment, not the item from the first bind.
    content_view.setTag(item);
    content_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WxExportAdapterEntity item = (WxExportAdapterEntity) v.getTag();
        Message msg = new Message();
        msg.what = 1;
        msg.obj = item.value;
        // restart the delay so only the last tap within 2s starts playback
        handler.removeMessages(1);
        handler.sendMessageDelayed(msg, 2000);
      }
    });
    playerSetting(helper, item);

    ImageView iv_del = helper.getView(the.one.base.R.id.iv_del);
    // The delete click removes only the database record; nothing in this method changes the
    // adapter's data list.
    iv_del.setTag(item.value);
    iv_del.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          WxTransMsgInfo weChatFile = (WxTransMsgInfo) v.getTag();
          App.getMy().getAppDatabase().transMsgDao().delete(weChatFile);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @BindItem(layout = R.layout.item_trans_voice_date, type = 0)
  public void timestamp(final BaseViewHolder helper, WxFileAdapterEntity item) {
    helper.setText(R.id.tv_timestamp, item.value.toString());
  }

  /**
   * Runs at the end of every voice-row bind, and both branches set the indicator and the icon, so
   * a recycled view does not keep the look of its previous item.
   */
  public void playerSetting(BaseViewHolder helper, WxExportAdapterEntity item) {
    ImageView tv_bofang = helper.getView(R.id.tv_bofang);
    ImageView iv_bf_icon = helper.getView(R.id.ig_bf_icon);
    if (item.isPlayering) {
      tv_bofang.setVisibility(View.VISIBLE);
      tv_bofang.setBackgroundResource(R.drawable.channel_playing_animation);
      // The background is set from the animation resource first, because this cast expects the
      // view's background to be an AnimationDrawable.
      AnimationDrawable mAnimationDrawable = (AnimationDrawable) tv_bofang.getBackground();
      mAnimationDrawable.start();
      iv_bf_icon.setImageResource(R.mipmap.icon_zt_write);
    } else {
      tv_bofang.setVisibility(View.GONE);
      iv_bf_icon.setImageResource(R.mipmap.icon_bf_write);
    }
  }

}
