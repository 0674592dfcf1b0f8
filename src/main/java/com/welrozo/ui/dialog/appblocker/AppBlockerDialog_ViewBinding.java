/*
 * Fills AppBlockerDialog's view fields from an inflated view and clears them again. The
 * constructor looks up each id in source; every lookup is optional, so a field stays null when the
 * current layout lacks that id, which lets one dialog class serve many layouts. unbind nulls the
 * target reference and each field.
 */
package com.welrozo.ui.dialog.appblocker;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.empty.EmptyDetailsView;

public class AppBlockerDialog_ViewBinding implements Unbinder {
  private AppBlockerDialog target;

  public AppBlockerDialog_ViewBinding(AppBlockerDialog target, View source) {
    this.target = target;

    // mCloseBtn and mAccountWebBtn are typed View, so a plain findViewById with no cast is enough.
    target.mCloseBtn = source.findViewById(R.id.closeBtn);
    // Returns null for a missing id; a found view of the wrong class throws, with the string
    // naming the field in the message.
    target.mTvTermsSubtitle = Utils.findOptionalViewAsType(source, R.id.tv_terms_and_conditions_subtitle, "field 'mTvTermsSubtitle'", TextView.class);
    target.mCbTermsAgree = Utils.findOptionalViewAsType(source, R.id.cb_terms_agree, "field 'mCbTermsAgree'", AppCompatCheckBox.class);
    target.mBtTermsSave = Utils.findOptionalViewAsType(source, R.id.btn_terms_save, "field 'mBtTermsSave'", Button.class);
    target.mBtMarketingEnable = Utils.findOptionalViewAsType(source, R.id.btn_enable_marketing, "field 'mBtMarketingEnable'", Button.class);
    target.mBtMarketingNotEnabled = Utils.findOptionalViewAsType(source, R.id.btn_not_enabled_marketing, "field 'mBtMarketingNotEnabled'", Button.class);
    target.mBtnAppUpdate = Utils.findOptionalViewAsType(source, R.id.btn_update, "field 'mBtnAppUpdate'", Button.class);
    target.mBtnUpdateNotNow = Utils.findOptionalViewAsType(source, R.id.btn_not_now, "field 'mBtnUpdateNotNow'", Button.class);
    target.mTvTitleUpdate = Utils.findOptionalViewAsType(source, R.id.tv_title_app_update, "field 'mTvTitleUpdate'", TextView.class);
    target.mUpgradeTitle = Utils.findOptionalViewAsType(source, R.id.upgradeTitle, "field 'mUpgradeTitle'", TextView.class);
    target.mUpgradeBtn = Utils.findOptionalViewAsType(source, R.id.upgradeBtn, "field 'mUpgradeBtn'", Button.class);
    target.mUpgradeLearnMore = Utils.findOptionalViewAsType(source, R.id.upgradeLearnMore, "field 'mUpgradeLearnMore'", TextView.class);
    target.mUpgradePrompt = Utils.findOptionalViewAsType(source, R.id.upgradePrompt, "field 'mUpgradePrompt'", EmptyDetailsView.class);
    target.mAccountWebBtn = source.findViewById(R.id.accountWebBtn);
  }

  @Override
  public void unbind() {
    AppBlockerDialog target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseBtn = null;
    target.mTvTermsSubtitle = null;
    target.mCbTermsAgree = null;
    target.mBtTermsSave = null;
    target.mBtMarketingEnable = null;
    target.mBtMarketingNotEnabled = null;
    target.mBtnAppUpdate = null;
    target.mBtnUpdateNotNow = null;
    target.mTvTitleUpdate = null;
    target.mUpgradeTitle = null;
    target.mUpgradeBtn = null;
    target.mUpgradeLearnMore = null;
    target.mUpgradePrompt = null;
    target.mAccountWebBtn = null;
  }
}
