// Shrunk name of androidx.fragment.app.FragmentStatePagerAdapter; a() is getCount().
package v.n.d;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class s_2 extends FragmentStatePagerAdapter {
    public s_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public abstract int a();

    @Override
    public int getCount() {
        return a();
    }
}
