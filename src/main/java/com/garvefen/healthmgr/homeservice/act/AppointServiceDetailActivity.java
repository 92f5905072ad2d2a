/*
 * Empty activity subclass that MoreXzServiceActivity uses to host ServiceIntroduceFragment.
 */
package com.garvefen.healthmgr.homeservice.act;

import com.garvefen.common.base.NewBaseActivity;

public final class AppointServiceDetailActivity extends NewBaseActivity {
}
