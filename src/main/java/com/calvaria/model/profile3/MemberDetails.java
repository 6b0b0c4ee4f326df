package com.calvaria.model.profile3;

public class MemberDetails {
}
