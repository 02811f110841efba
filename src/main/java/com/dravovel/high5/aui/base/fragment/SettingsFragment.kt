package com.dravovel.high5.aui.base.fragment

/**
 * Request codes passed with activity results; each must stay distinct.
 */
private const val REQUEST_CODE_SIGN_IN = 1

private const val REQUEST_CODE_OPEN_DOCUMENT = 2
