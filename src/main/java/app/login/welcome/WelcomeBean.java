/*
 * Holds one list item keyed by a path, with equality and hashing based only on that path.
 * getItemType chooses the row type for a multi-type adapter. A null or empty path gives 100 and
 * any other path gives 99, so WelcomeBean("") is type 100 and WelcomeBean("a.png") is type 99.
 */
package app.login.welcome;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeBean implements MultiItemEntity {
    public final String path;

    public WelcomeBean(String str) {
        this.path = str;
    }

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        String str = this.path;
        if (str == null || str.length() == 0) {
            return 100;
        }
        return 99;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelcomeBean)) {
            return false;
        }
        return Intrinsics.areEqual(this.path, ((WelcomeBean) obj).path);
    }

    public int hashCode() {
        String str = this.path;
        // A null path hashes to 0, which matches equals treating two null paths as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return "WelcomeBean(path=" + this.path + ')';
    }
}
