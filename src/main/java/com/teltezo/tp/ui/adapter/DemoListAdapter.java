package com.teltezo.tp.ui.adapter;

/**
 * Only declared as a field type by the home fragments; nothing creates it.
 */
public class DemoListAdapter {
}
