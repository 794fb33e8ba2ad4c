package com.ixranix.simplecalculator.calculator.utils

import androidx.fragment.app.FragmentManager
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment

/**
 * The confirm dialog with its content centred, e.g. "Delete all?".
 */
fun showCenterDialog(
    fragmentManager: FragmentManager,
    title: String,
    content: String,
    button: String,
    listener: CommonDialogFragment.OnEventListener
) {
    showCommonDialog(fragmentManager, title, content, button, listener, isHtml = false, isCenter = true)
}

/**
 * The dialog with its content aligned to the start, e.g. a result to share.
 */
fun showDialog(
    fragmentManager: FragmentManager,
    title: String,
    content: String,
    button: String,
    listener: CommonDialogFragment.OnEventListener
) {
    showCommonDialog(fragmentManager, title, content, button, listener, isHtml = false, isCenter = false)
}

/**
 * Like showDialog, with the content read as HTML.
 */
fun showHtmlDialog(
    fragmentManager: FragmentManager,
    title: String,
    content: String,
    button: String,
    listener: CommonDialogFragment.OnEventListener
) {
    showCommonDialog(fragmentManager, title, content, button, listener, isHtml = true, isCenter = false)
}

private fun showCommonDialog(
    fragmentManager: FragmentManager,
    title: String,
    content: String,
    button: String,
    listener: CommonDialogFragment.OnEventListener,
    isHtml: Boolean,
    isCenter: Boolean
) {
    CommonDialogFragment().apply {
        this.title = title
        this.content = content
        this.actionName = button
        this.listener = listener
        this.isHtml = isHtml
        this.isCenter = isCenter
    }.show(fragmentManager, "CommonDialogFragment")
}
