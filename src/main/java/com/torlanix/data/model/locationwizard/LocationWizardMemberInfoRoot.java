/*
 * Answer of the location wizard member info call: a ReturnCode plus a nested CrmMemberInfo that
 * holds the member's code and cell phone number, each read through a getter.
 */
package com.torlanix.data.model.locationwizard;

public class LocationWizardMemberInfoRoot {
    public String ReturnCode;
    public CrmMemberInfo CrmMemberInfo;

    public String getReturnCode() {
        return ReturnCode;
    }

    public CrmMemberInfo getCrmMemberInfo() {
        return CrmMemberInfo;
    }

    public static class CrmMemberInfo {
        public String MemberCode;
        public String MemberCellPhone;

        public String getMemberCode() {
            return MemberCode;
        }

        public String getMemberCellPhone() {
            return MemberCellPhone;
        }
    }
}
