package com.calvaria.feat_dev_settings;

public final class ViewIds {
    public static final int emailInput = R.id.emailInput;
    public static final int languageFrench = R.id.languageFrench;
    public static final int languageItalian = R.id.languageItalian;
    public static final int languageSpanish = R.id.languageSpanish;
    public static final int radioGroup = R.id.radioGroup;
    public static final int radioLocal = R.id.radioLocal;
    public static final int radioProduction = R.id.radioProduction;
    public static final int radioQa = R.id.radioQa;
    public static final int radioStaging = R.id.radioStaging;
    public static final int statusText = R.id.statusText;
    public static final int toolbar = R.id.toolbar;
    public static final int urlInput = R.id.urlInput;
}
