// Stand-in for laenger's ViewPagerBottomSheetDialogFragment: a dialog fragment shown as a ViewPagerBottomSheetDialog.
package biz.laenger.android.vpbs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

public class ViewPagerBottomSheetDialogFragment extends AppCompatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ViewPagerBottomSheetDialog(requireContext(), getTheme());
    }
}
