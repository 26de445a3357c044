package app.school;

import android.util.Log;
import android.widget.Toast;

import com.alberex.ncs.HomeActivity;
import com.alberex.ncs.SchoolAddressDetailsActivity;

import java.util.List;

import app.util.TextUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the organisation list reply. It puts an organisation's short name into the home screen's
 * school name view, or fills the details screen's views, and logs every field.
 */
public class SchoolAddressCallback implements Callback<List<Organisation>> {

    public final HomeActivity activity;
    public final SchoolAddressDetailsActivity detailsActivity;

    public SchoolAddressCallback(HomeActivity activity) {
        this.activity = activity;
        this.detailsActivity = null;
    }

    public SchoolAddressCallback(SchoolAddressDetailsActivity detailsActivity) {
        this.activity = null;
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onResponse(Call<List<Organisation>> call, Response<List<Organisation>> response) {
        final List<Organisation> schoolCompleteAddressList = response.body();
        if (schoolCompleteAddressList == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // An empty list changes nothing on screen.
        Log.e("School Complete Address List", TextUtil.builder("schoolCompleteAddressList : ").append(schoolCompleteAddressList.size()).toString());

        // With several entries, each pass overwrites the name view, so the last entry's short name
        // is what stays shown.
        for (int i = 0; i < schoolCompleteAddressList.size(); i++) {

            // Each field is turned into text by appending it, so ids and other non-string values
            // become plain text.
            final String CID = TextUtil.builder("").append(schoolCompleteAddressList.get(i).organisationId).toString();
            final String OrganisationName = TextUtil.builder("").append(schoolCompleteAddressList.get(i).organisationName).toString();
            final String OrgShortName = TextUtil.builder("").append(schoolCompleteAddressList.get(i).shortName).toString();
            // The value logged under "Slogan" is the contactPerson field.
            final String Slogan = TextUtil.builder("").append(schoolCompleteAddressList.get(i).contactPerson).toString();
            final String Address = TextUtil.builder("").append(schoolCompleteAddressList.get(i).address).toString();
            final String Area = TextUtil.builder("").append(schoolCompleteAddressList.get(i).area).toString();
            final String City = TextUtil.builder("").append(schoolCompleteAddressList.get(i).city).toString();
            final String District = TextUtil.builder("").append(schoolCompleteAddressList.get(i).district).toString();
            final String State = TextUtil.builder("").append(schoolCompleteAddressList.get(i).state).toString();
            final String Country = TextUtil.builder("").append(schoolCompleteAddressList.get(i).country).toString();
            final String PinCode = TextUtil.builder("").append(schoolCompleteAddressList.get(i).pinCode).toString();
            final String EmailId = TextUtil.builder("").append(schoolCompleteAddressList.get(i).emailId).toString();
            final String PhoneNo = TextUtil.builder("").append(schoolCompleteAddressList.get(i).phoneNo).toString();
            final String Fax = TextUtil.builder("").append(schoolCompleteAddressList.get(i).fax).toString();
            final String WebsiteUrl = TextUtil.builder("").append(schoolCompleteAddressList.get(i).websiteUrl).toString();
            final String Director = TextUtil.builder("").append(schoolCompleteAddressList.get(i).director).toString();
            final String DirectorPhoneNo = TextUtil.builder("").append(schoolCompleteAddressList.get(i).directorPhoneNo).toString();

            // The short name is used, not OrganisationName.
            if (activity != null) activity.schoolNameText.setText(OrgShortName);
            if (detailsActivity != null) {
                detailsActivity.organizationName.setText(OrganisationName);
                detailsActivity.organizationShortName.setText(OrgShortName);
                detailsActivity.slogan.setText(Slogan);
                detailsActivity.address.setText(Address);
                detailsActivity.area.setText(Area);
                detailsActivity.city.setText(City);
                detailsActivity.district.setText(District);
                detailsActivity.state.setText(State);
                detailsActivity.country.setText(Country);
                detailsActivity.pinCode.setText(PinCode);
                detailsActivity.emailId.setText(EmailId);
                detailsActivity.phoneNo.setText(PhoneNo);
                detailsActivity.fax.setText(Fax);
                detailsActivity.schoolWebsite.setText(WebsiteUrl);
                detailsActivity.director.setText(Director);
                detailsActivity.directorPhoneNo.setText(DirectorPhoneNo);
            }

            Log.e("schoolAddressList", "CID : " + CID);
            // logs each value under its label, one line per field
            Log.e("schoolAddressList", TextUtil.appendLogTwiceAndStart(TextUtil.appendLogTwiceAndStart(TextUtil.appendLogTwiceAndStart(TextUtil.appendLogTwiceAndStart(TextUtil.appendLogTwiceAndStart(TextUtil.appendLogTwiceAndStart(TextUtil.appendLogTwiceAndStart(new StringBuilder()
                    .append("OrganisationName : "), OrganisationName, "schoolAddressList", "OrgShortName : ", OrgShortName, "schoolAddressList",
                    "Slogan : "), Slogan, "schoolAddressList", "Address : ", Address, "schoolAddressList", "Area : "), Area,
                    "schoolAddressList", "City : ", City, "schoolAddressList", "District : "), District, "schoolAddressList",
                    "State : ", State, "schoolAddressList", "Country : "), Country, "schoolAddressList", "PinCode : ", PinCode,
                    "schoolAddressList", "EmailId : "), EmailId, "schoolAddressList", "PhoneNo : ", PhoneNo,
                    "schoolAddressList", "Fax : "), Fax, "schoolAddressList", "WebsiteUrl : ", WebsiteUrl, "schoolAddressList",
                    "Director : ").append(Director).toString());
            // DirectorPhoneNo is logged on its own line after the chained log.
            Log.e("schoolAddressList", "DirectorPhoneNo : " + DirectorPhoneNo);
        }
    }

    @Override
    public void onFailure(Call<List<Organisation>> call, Throwable t) {
        Toast.makeText(activity != null ? activity : detailsActivity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
