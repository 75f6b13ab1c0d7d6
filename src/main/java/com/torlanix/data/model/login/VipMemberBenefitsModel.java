package com.torlanix.data.model.login;

/** The benefits of the member's VIP level. */
public class VipMemberBenefitsModel {
}
