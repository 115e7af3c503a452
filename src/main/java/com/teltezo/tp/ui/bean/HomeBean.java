/*
 * Gson target for a JSON object whose keys, the names given in @SerializedName, each map to a list
 * of GankBean, one field per category.
 */
package com.teltezo.tp.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBean {

  @SerializedName("瞎推荐")
  public List<GankBean> recommend;
  @SerializedName("Android")
  public List<GankBean> Android;
  @SerializedName("拓展资源")
  public List<GankBean> extension;
  @SerializedName("前端")
  public List<GankBean> front;
  @SerializedName("iOS")
  public List<GankBean> iOS;
  @SerializedName("App")
  public List<GankBean> App;
  @SerializedName("休息视频")
  public List<GankBean> relax;
  @SerializedName("福利")
  public List<GankBean> welfare;
}
