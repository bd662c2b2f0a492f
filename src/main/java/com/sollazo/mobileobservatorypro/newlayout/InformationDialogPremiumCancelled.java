package com.sollazo.mobileobservatorypro.newlayout;

/**
 * Empty public class that declares no fields, constructors or methods of its own.
 */
public class InformationDialogPremiumCancelled {}
