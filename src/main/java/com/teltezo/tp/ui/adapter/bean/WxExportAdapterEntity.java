package com.teltezo.tp.ui.adapter.bean;

/**
 * One row of the forward (float player) list; value is a WxTransMsgInfo. It is a WxFileAdapterEntity so that
 * the shared day-header binding (timestamp) takes it too.
 */
public class WxExportAdapterEntity<T> extends WxFileAdapterEntity<T> {
}
