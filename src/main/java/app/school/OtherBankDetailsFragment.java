/*
 * Inflates a layout of five text views and fills each from the matching static AppConstants value.
 * A null or empty value is replaced by the placeholder -NA-.
 */
package app.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alberex.ncs.R;

/**
 * Shows bank account details taken from AppConstants. Values are read only in onCreateView, so
 * later changes appear only after the view is recreated.
 */
public class OtherBankDetailsFragment extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so any setup must not
     * depend on constructor arguments.
     */
    public OtherBankDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * These fields stay null until onCreateView runs, and afterwards they point at the views of
     * the latest inflation.
     */
    public TextView accountName,accountNo, bankName,branchName,ifscCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_other_bank_details, container, false);


        accountName = view.findViewById(R.id.tvAccountName);
        accountNo = view.findViewById(R.id.tvAccountNo);
        bankName = view.findViewById(R.id.tvBankName);
        branchName = view.findViewById(R.id.tvBranchName);
        ifscCode = view.findViewById(R.id.tvIFSCCode);


        // equalsIgnoreCase("") matches only the empty string, so null and "" show -NA-, while a
        // value of spaces is shown as it is.
        if(AppConstants.accountName != null && !AppConstants.accountName.equalsIgnoreCase(""))
        {
            accountName.setText(AppConstants.accountName);
        }
        else
        {
            accountName.setText("-NA-");
        }
        if(AppConstants.accountNumber != null && !AppConstants.accountNumber.equalsIgnoreCase("")) {
            accountNo.setText(AppConstants.accountNumber);
        }
        else
        {
            accountNo.setText("-NA-");
        }
        if(AppConstants.bankName != null && !AppConstants.bankName.equalsIgnoreCase("")) {
            bankName.setText(AppConstants.bankName);
        }
        else
        {
            bankName.setText("-NA-");
        }
        if(AppConstants.branchName != null && !AppConstants.branchName.equalsIgnoreCase("")) {
            branchName.setText(AppConstants.branchName);
        }
        else
        {
            branchName.setText("-NA-");
        }
        if(AppConstants.ifscCode != null && !AppConstants.ifscCode.equalsIgnoreCase("")) {
            ifscCode.setText(AppConstants.ifscCode);
        }
        else
        {
            ifscCode.setText("-NA-");
        }


        return view;
    }




}
