/*
 * Observer holding a BaseFloatFragment. Its onChanged ignores the posted value and, after the null
 * check on the fragment, raises Kotlin's uninitialized-property error naming quickVm.
 */
package app.nav.quick;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.base.BaseFloatFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FloatQuickVmObserver implements Observer {
   public final BaseFloatFragment fragment;

   public FloatQuickVmObserver(BaseFloatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      BaseFloatFragment fragment = this.fragment;
      int defaultValue = BaseFloatFragment.defaultValue;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.throwUninitializedPropertyAccessException("quickVm");
      throw null;
   }
}
