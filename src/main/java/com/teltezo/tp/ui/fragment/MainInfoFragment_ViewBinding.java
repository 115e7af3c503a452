/*
 * Connects a MainInfoFragment to its inflated layout. The constructor looks up each view by
 * resource id under the source view, stores the widgets in the fragment's fields, and attaches
 * debounced click listeners that forward taps to fragment methods. Each view that gets a listener
 * is also kept in this object's own fields so that unbind can detach it later. The order of calls
 * is fixed: construct once after the layout exists, then call unbind at most once. After unbind,
 * the fragment's bound fields are null and clicks no longer reach it.
 */
package com.teltezo.tp.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

/**
 * Implements Unbinder so the owner can release all of these bindings through one unbind call. It
 * holds the fragment and each clickable view between construction and that call.
 */
public class MainInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind treats null here as a second call and
   * throws.
   */
  private MainInfoFragment target;

  /**
   * Each View field from here down holds a view that was given a click listener, and exists so
   * that unbind can remove that listener. Some of them, such as the ll_phone_image row, are never
   * written to a fragment field, so this object holds the only reference to them.
   */
  private View llWxVideoView;

  private View llWxFileView;

  private View llWxImageFileView;

  private View llQqFileCountView;

  private View llQqImagesCountView;

  private View llQqMp4CountView;

  private View llQqYyView;

  private View llNewHelpView;

  private View llBzzxView;

  private View llShareAppView;

  private View llYjsxView;

  private View llPhoneImageView;

  private View llPhoneVideoView;

  private View llAllFileView;

  private View llBrowserFileView;

  private View llDownImageView;

  private View llDownMp4View;

  private View llWxMp4FileView;

  private View llDingtalkView;

  private View llWeWorkView;

  private View llWechetWorkVoiceView;

  private View llWxFavouriteView;

  /**
   * source must already contain every id looked up below. The required lookups throw
   * IllegalStateException, quoting the field or method description, when an id is absent. The
   * typed lookups and castView also throw when a view is not of the requested class. So a layout
   * change that drops or retypes one of these views fails here, not later with a null field.
   */
  public MainInfoFragment_ViewBinding(MainInfoFragment target, View source) {
    this.target = target;

    // Bound by type only and given no listener, so unbind only needs to clear the fragment field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // view is reused for every clickable row: fetched once, cast into the fragment field where
    // there is one, kept in a member field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_wx_video, "field 'll_wx_video' and method 'toWxVideo'");
    target.ll_wx_video = Utils.castView(view, R.id.ll_wx_video, "field 'll_wx_video'", LinearLayout.class);
    llWxVideoView = view;
    // The anonymous listener captures target, so the view references the fragment until unbind
    // replaces the listener with null. DebouncingOnClickListener drops a click that arrives while
    // an earlier click is still waiting for its re-enable post. That flag is shared by all such
    // listeners, so if two rows are tapped in the same frame, only the first handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWxVideo();
      }
    });
    // These count views only display values and are not clickable, so nothing beyond the fragment
    // field is kept for them.
    target.tvWxFileCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_file_count, "field 'tvWxFileCount'", TextView.class);
    target.tvWxImagesCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_images_count, "field 'tvWxImagesCount'", TextView.class);
    target.tv_wx_mp4 = Utils.findRequiredViewAsType(source, R.id.tv_wx_mp4, "field 'tv_wx_mp4'", TextView.class);
    target.tvWxVoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_wx_voice_num, "field 'tvWxVoiceNum'", TextView.class);
    target.tvWxFavoriteVoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_favorite_voice_count, "field 'tvWxFavoriteVoiceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_file, "field 'llWxFile' and method 'toWxFile'");
    target.llWxFile = Utils.castView(view, R.id.ll_wx_file, "field 'llWxFile'", LinearLayout.class);
    llWxFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // toWxFile receives the clicked view because the same method is also bound to ll_all_file
        // further down. The passed view is the only thing that differs between the two calls.
        target.toWxFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_image_file, "field 'llWxImageFile' and method 'toWxImageFile'");
    target.llWxImageFile = Utils.castView(view, R.id.ll_wx_image_file, "field 'llWxImageFile'", LinearLayout.class);
    llWxImageFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWxImageFile();
      }
    });
    // The rows from here through ll_qq_yy follow the same pattern as ll_wx_video: fragment field,
    // member field, then a handler with no arguments.
    view = Utils.findRequiredView(source, R.id.ll_qq_file_count, "field 'll_qq_file_count' and method 'qqFIles'");
    target.ll_qq_file_count = Utils.castView(view, R.id.ll_qq_file_count, "field 'll_qq_file_count'", LinearLayout.class);
    llQqFileCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqFIles();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_images_count, "field 'll_qq_images_count' and method 'qqImage'");
    target.ll_qq_images_count = Utils.castView(view, R.id.ll_qq_images_count, "field 'll_qq_images_count'", LinearLayout.class);
    llQqImagesCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_mp4_count, "field 'll_qq_mp4_count' and method 'qqMp4'");
    target.ll_qq_mp4_count = Utils.castView(view, R.id.ll_qq_mp4_count, "field 'll_qq_mp4_count'", LinearLayout.class);
    llQqMp4CountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqMp4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_yy, "field 'll_qq_yy' and method 'qqAudio'");
    target.ll_qq_yy = Utils.castView(view, R.id.ll_qq_yy, "field 'll_qq_yy'", LinearLayout.class);
    llQqYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqAudio();
      }
    });
    // Like the text views above, these are display-only and have no listener. This includes
    // tv_refresh_time and the size views.
    target.tv_qq_audio_count = Utils.findRequiredViewAsType(source, R.id.tv_qq_audio_count, "field 'tv_qq_audio_count'", TextView.class);
    target.tv_qq_file_count = Utils.findRequiredViewAsType(source, R.id.tv_qq_file_count, "field 'tv_qq_file_count'", TextView.class);
    target.tv_qq_image_count = Utils.findRequiredViewAsType(source, R.id.tv_qq_image_count, "field 'tv_qq_image_count'", TextView.class);
    target.tv_qq_mp4_count = Utils.findRequiredViewAsType(source, R.id.tv_qq_mp4_count, "field 'tv_qq_mp4_count'", TextView.class);
    target.tv_we_work_count = Utils.findRequiredViewAsType(source, R.id.tv_we_work_count, "field 'tv_we_work_count'", TextView.class);
    target.tv_wechet_work_voice_count = Utils.findRequiredViewAsType(source, R.id.tv_wechet_work_voice_count, "field 'tv_wechet_work_voice_count'", TextView.class);
    target.tv_refresh_time = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tv_refresh_time'", TextView.class);
    target.tv_ding_file_size = Utils.findRequiredViewAsType(source, R.id.tv_ding_file_size, "field 'tv_ding_file_size'", TextView.class);
    target.tv_browser_file_size = Utils.findRequiredViewAsType(source, R.id.tv_browser_file_size, "field 'tv_browser_file_size'", TextView.class);
    target.tv_down_image = Utils.findRequiredViewAsType(source, R.id.tv_down_image, "field 'tv_down_image'", TextView.class);
    target.tv_down_mp4 = Utils.findRequiredViewAsType(source, R.id.tv_down_mp4, "field 'tv_down_mp4'", TextView.class);
    target.tv_local_image_size = Utils.findRequiredViewAsType(source, R.id.tv_local_image_size, "field 'tv_local_image_size'", TextView.class);
    target.tv_local_video_size = Utils.findRequiredViewAsType(source, R.id.tv_local_video_size, "field 'tv_local_video_size'", TextView.class);
    target.tv_all_file_size = Utils.findRequiredViewAsType(source, R.id.tv_all_file_size, "field 'tv_all_file_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_help, "field 'll_new_help' and method 'toNewHelp'");
    target.ll_new_help = Utils.castView(view, R.id.ll_new_help, "field 'll_new_help'", LinearLayout.class);
    llNewHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNewHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bzzx, "field 'll_bzzx' and method 'toNewHelo'");
    target.ll_bzzx = Utils.castView(view, R.id.ll_bzzx, "field 'll_bzzx'", LinearLayout.class);
    llBzzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNewHelo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'll_share_app' and method 'shareAPP'");
    target.ll_share_app = Utils.castView(view, R.id.ll_share_app, "field 'll_share_app'", LinearLayout.class);
    llShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareAPP();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjsx, "field 'll_yjsx' and method 'yjsx'");
    target.ll_yjsx = Utils.castView(view, R.id.ll_yjsx, "field 'll_yjsx'", LinearLayout.class);
    llYjsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yjsx();
      }
    });
    // From here on, rows are bound by method only. The description names just the method, no
    // fragment field is written, and the member field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.ll_phone_image, "method 'phoneFile'");
    llPhoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // phoneFile is shared by ll_phone_image and ll_phone_video, so it gets the clicked view.
        // For example, a tap on the video row passes the view whose id is R.id.ll_phone_video.
        target.phoneFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_video, "method 'phoneFile'");
    llPhoneVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_file, "method 'toWxFile'");
    llAllFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWxFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_browser_file, "method 'toBrowserFile'");
    llBrowserFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // toBrowserFile is shared by ll_browser_file, ll_down_image and ll_down_mp4. Each row
        // passes its own view, so the handler receives one of those three ids.
        target.toBrowserFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down_image, "method 'toBrowserFile'");
    llDownImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBrowserFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down_mp4, "method 'toBrowserFile'");
    llDownMp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBrowserFile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_mp4_file, "method 'toWxMp4File'");
    llWxMp4FileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The remaining handlers take no arguments, and each is wired to exactly one row.
        target.toWxMp4File();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dingtalk, "method 'toDingTalk'");
    llDingtalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDingTalk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_we_work, "method 'weWork'");
    llWeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechet_work_voice, "method 'weWorkVoice'");
    llWechetWorkVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weWorkVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_favourite, "method 'wxFavourite'");
    llWxFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxFavourite();
      }
    });
  }

  @Override
  public void unbind() {
    MainInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object drops its fragment reference. The local copy is used for the
    // rest of the method.
    this.target = null;

    // Nulls every fragment field the constructor assigned. Fragment code that reads one of these
    // after unbind will get null and must check for it.
    target.swipeRefreshLayout = null;
    target.ll_wx_video = null;
    target.tvWxFileCount = null;
    target.tvWxImagesCount = null;
    target.tv_wx_mp4 = null;
    target.tvWxVoiceNum = null;
    target.tvWxFavoriteVoiceCount = null;
    target.llWxFile = null;
    target.llWxImageFile = null;
    target.ll_qq_file_count = null;
    target.ll_qq_images_count = null;
    target.ll_qq_mp4_count = null;
    target.ll_qq_yy = null;
    target.tv_qq_audio_count = null;
    target.tv_qq_file_count = null;
    target.tv_qq_image_count = null;
    target.tv_qq_mp4_count = null;
    target.tv_we_work_count = null;
    target.tv_wechet_work_voice_count = null;
    target.tv_refresh_time = null;
    target.tv_ding_file_size = null;
    target.tv_browser_file_size = null;
    target.tv_down_image = null;
    target.tv_down_mp4 = null;
    target.tv_local_image_size = null;
    target.tv_local_video_size = null;
    target.tv_all_file_size = null;
    target.ll_new_help = null;
    target.ll_bzzx = null;
    target.ll_share_app = null;
    target.ll_yjsx = null;

    // Each listener is removed before its view reference is dropped. The listener captured the
    // fragment, so leaving it attached would keep the fragment reachable from any view that
    // outlives it.
    llWxVideoView.setOnClickListener(null);
    llWxVideoView = null;
    llWxFileView.setOnClickListener(null);
    llWxFileView = null;
    llWxImageFileView.setOnClickListener(null);
    llWxImageFileView = null;
    llQqFileCountView.setOnClickListener(null);
    llQqFileCountView = null;
    llQqImagesCountView.setOnClickListener(null);
    llQqImagesCountView = null;
    llQqMp4CountView.setOnClickListener(null);
    llQqMp4CountView = null;
    llQqYyView.setOnClickListener(null);
    llQqYyView = null;
    llNewHelpView.setOnClickListener(null);
    llNewHelpView = null;
    llBzzxView.setOnClickListener(null);
    llBzzxView = null;
    llShareAppView.setOnClickListener(null);
    llShareAppView = null;
    llYjsxView.setOnClickListener(null);
    llYjsxView = null;
    // These rows have no fragment field, so removing their listener here is the only cleanup they
    // get.
    llPhoneImageView.setOnClickListener(null);
    llPhoneImageView = null;
    llPhoneVideoView.setOnClickListener(null);
    llPhoneVideoView = null;
    llAllFileView.setOnClickListener(null);
    llAllFileView = null;
    llBrowserFileView.setOnClickListener(null);
    llBrowserFileView = null;
    llDownImageView.setOnClickListener(null);
    llDownImageView = null;
    llDownMp4View.setOnClickListener(null);
    llDownMp4View = null;
    llWxMp4FileView.setOnClickListener(null);
    llWxMp4FileView = null;
    llDingtalkView.setOnClickListener(null);
    llDingtalkView = null;
    llWeWorkView.setOnClickListener(null);
    llWeWorkView = null;
    llWechetWorkVoiceView.setOnClickListener(null);
    llWechetWorkVoiceView = null;
    // The pairs are independent of one another. After the last one, this binding holds neither
    // views nor the fragment.
    llWxFavouriteView.setOnClickListener(null);
    llWxFavouriteView = null;
  }
}
