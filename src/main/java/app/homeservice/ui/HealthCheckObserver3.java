/*
 * Turns a list of tab-bar module descriptions into the flat row list shown by the health check
 * page's adapter. When the resource status ordinal is 0 and data is present, modules are read in
 * order: type 12 starts a separate paged doctor load and adds a view type 5 row, and type 4 adds a
 * header row and then body rows parsed from its JSON moduleData according to its style. Other
 * module types and other styles add nothing. The finished list replaces the adapter's contents in
 * a single setList call.
 */
package app.homeservice.ui;

import kotlin.jvm.internal.TypeIntrinsics;
import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;
import com.garvefen.healthmgr.homeservice.bean.ServiceInfoBean;
import com.garvefen.healthmgr.homeservice.bean.TabBarContent;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HealthCheckObserver3 implements Observer {
   public final HealthCheckFragment fragment;

   public HealthCheckObserver3(HealthCheckFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      HealthCheckFragment fragment = this.fragment;
      // The value is cast without checks, so this observer must only observe LiveData of Resource
      // whose data is a list of TabBarContent.
      Resource resource = (Resource) value;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Any other status ordinal, or a null data list, leaves the adapter untouched.
      if (resource.getStatus().ordinal() == 0) {
         Iterable data = (List) resource.getData();
         if (data != null) {
            // Rows keep module order; for example a type-4 style-2 module with three items
            // followed by a type-12 module gives a header row, one view type 4 row holding the
            // three items, then a view type 5 row.
            ArrayList list = new ArrayList<>();
            // module type 4 is rendered by its style, type 12 is loaded separately
            for (TabBarContent content : (Iterable<TabBarContent>) data) {
               int moduleType = content.getModuleType();
               if (moduleType != 4) {
                  if (moduleType != 12) {
                     continue;
                  }
                  // The page number is reset and the doctor list observer registered before
                  // loadData runs, so the first page loaded reaches an observer.
                  fragment.getViewModel().pageNum = 1;
                  fragment.getViewModel().listData.observe(fragment, new DoctorListObserver(fragment), false);
                  list.add(new ServiceInfoBean(5, content.getModuleName(), new ArrayList(), null, new ArrayList()));
                  fragment.getViewModel().loadData();
                  continue;
               }
               int style = content.getStyle();
               Iterable items = null;
               if (style != 1) {
                  if (style != 2) {
                     if (style != 3) {
                        if (style != 4) {
                           continue;
                        }
                        // Style 4 is the only style that adds one view type 2 row per parsed
                        // HealthCheckBean instead of one row carrying the whole list.
                        list.add(new ServiceInfoBean(0, content.getModuleName(), new ArrayList(), null, new ArrayList()));
                        String moduleData = content.getModuleData();
                        if (moduleData != null) {
                           items = (List) UiHelper.createGson("yyyy-MM-dd HH:mm:ss")
                                 .fromJson(moduleData, new HealthCheckListType().getType());
                        }
                        // The header row is already added, so a module with no moduleData, or JSON
                        // that parses to null, leaves a header with nothing under it.
                        if (items == null) {
                           continue;
                        }
                        for (HealthCheckBean bean : (Iterable<HealthCheckBean>) items) {
                           list.add(new ServiceInfoBean(2, "", new ArrayList(), bean, new ArrayList()));
                        }
                        continue;
                     }
                     list.add(new ServiceInfoBean(0, content.getModuleName(), new ArrayList(), null, new ArrayList()));
                     String moduleData = content.getModuleData();
                     if (moduleData != null) {
                        items = (List) UiHelper.createGson("yyyy-MM-dd HH:mm:ss")
                              .fromJson(moduleData, new HealthCheckBeanListTypeToken2().getType());
                     }
                     if (items == null) {
                        continue;
                     }
                     // Styles 1, 2 and 3 map to view types 3, 4 and 1; each parses with its own
                     // type token and wraps the whole list in one row.
                     list.add(new ServiceInfoBean(1, "", TypeIntrinsics.asMutableList(items), null, new ArrayList()));
                     continue;
                  }
                  list.add(new ServiceInfoBean(0, content.getModuleName(), new ArrayList(), null, new ArrayList()));
                  String moduleData = content.getModuleData();
                  if (moduleData != null) {
                     items = (List) UiHelper.createGson("yyyy-MM-dd HH:mm:ss")
                           .fromJson(moduleData, new HealthCheckBeanListTypeToken().getType());
                  }
                  if (items == null) {
                     continue;
                  }
                  list.add(new ServiceInfoBean(4, "", TypeIntrinsics.asMutableList(items), null, new ArrayList()));
                  continue;
               }
               list.add(new ServiceInfoBean(0, content.getModuleName(), new ArrayList(), null, new ArrayList()));
               String moduleData = content.getModuleData();
               if (moduleData != null) {
                  items = (List) UiHelper.createGson("yyyy-MM-dd HH:mm:ss")
                        .fromJson(moduleData, new HealthCheckListTypeToken().getType());
               }
               if (items == null) {
                  continue;
               }
               list.add(new ServiceInfoBean(3, "", TypeIntrinsics.asMutableList(items), null, new ArrayList()));
            }
            // An empty module list still reaches setList, so the adapter is cleared rather than
            // keeping old rows.
            fragment.getAdapter().setList(list);
         }
      }
   }
}
