/*
 * Holds one process-wide, mutable list of QuickModule entries that starts empty; Companion is
 * always null.
 */
package app.quick.dispatch;

import com.garvefen.healthmgr.quick.bean.QuickModule;

import java.util.ArrayList;
import java.util.List;

public final class QuickModuleCache {
    public static final QuickModuleCache Companion = null;
    public static List<QuickModule> quickModules = new ArrayList<>();
}
