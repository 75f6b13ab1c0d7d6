package com.torlanix.data.model.layout;

/** A block of the home screen's layout. */
public class LayoutTemplateData {
}
