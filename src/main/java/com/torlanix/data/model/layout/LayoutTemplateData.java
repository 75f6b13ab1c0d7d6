/*
 * Empty type that declares no fields or methods.
 */
package com.torlanix.data.model.layout;

public class LayoutTemplateData {
}
