package com.teltezo.tp.ui.adapter.bean;

/**
 * Element type of the home fragments' demo list; no member is read.
 */
public class DemoAdapterEntity {
}
