package com.calvaria.feat_dev_settings;

public final class ViewIds {
    public static final int emailInput = com.calvaria.R.id.emailInput;
    // the language radio buttons are the binding's four radios (its names for them are scrambled):
    // radioStaging English, radioLocal French, radioProduction Spanish, radioQa Italian
    public static final int languageFrench = com.calvaria.R.id.radioLocal;
    public static final int languageItalian = com.calvaria.R.id.radioQa;
    public static final int languageSpanish = com.calvaria.R.id.radioProduction;
    public static final int radioGroup = com.calvaria.R.id.radioGroup;
    public static final int radioLocal = com.calvaria.R.id.radioLocal;
    public static final int radioProduction = com.calvaria.R.id.radioProduction;
    public static final int radioQa = com.calvaria.R.id.radioQa;
    public static final int radioStaging = com.calvaria.R.id.radioStaging;
    public static final int statusText = com.calvaria.R.id.statusText;
    public static final int toolbar = com.calvaria.R.id.toolbar;
    public static final int urlInput = com.calvaria.R.id.urlInput;
}
