/*
 * Concrete activity that adds nothing to NewBaseActivity.
 */
package com.garvefen.common.base;

public final class FragmentCommonActivity extends NewBaseActivity {
}
