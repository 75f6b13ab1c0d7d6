/*
 * Fills the location wizard fragment's member panel from a member info response. The panel is made
 * visible and filled only when the return code equals API0001. Otherwise nothing changes, so the
 * panel keeps whatever visibility it had.
 */
package app.torlanix.ui;

import android.view.View;

import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;

final class MemberInfoSubscriber extends BaseSubscriber {
    private LocationWizardFragment fragment;

    MemberInfoSubscriber(LocationWizardFragment locationWizardFragment) {
        this.fragment = locationWizardFragment;
    }

    @Override
    public final void onNext(Object obj) {
        LocationWizardMemberInfoRoot locationWizardMemberInfoRoot = (LocationWizardMemberInfoRoot) obj;
        if (locationWizardMemberInfoRoot.getReturnCode().equals(ApiReturnCode.API0001.toString())) {
            final String memberCode = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCode();
            final String memberCellPhone = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCellPhone();
            this.fragment.memberInfoLayout.setVisibility(View.VISIBLE);
            this.fragment.memberCodeText.setText(memberCode);
            // A member without a cell phone gets the localized no-phone text, so the field never
            // shows a previous member's number.
            if (memberCellPhone != null) {
                this.fragment.memberPhoneText.setText(memberCellPhone);
            } else {
                this.fragment.memberPhoneText.setText(this.fragment.getString(R.string.locationwizard_no_phone));
            }
        }
    }
}
