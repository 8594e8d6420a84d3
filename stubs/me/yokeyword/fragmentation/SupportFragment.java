// Stand-in for Fragmentation's SupportFragment: the app uses it only as the type of its root fragments.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
