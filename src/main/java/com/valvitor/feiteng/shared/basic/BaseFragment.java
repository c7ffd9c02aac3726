/*
 * A support-library Fragment base with no members of its own; BaseListFragment extends it.
 */
package com.valvitor.feiteng.shared.basic;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
