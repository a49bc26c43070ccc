/*
 * Pairs one PersonEntity with a list of DonationEntity records. Both are stored and returned by
 * reference, with no copying and no null checks.
 */
package com.bridazo.yanyuan.mvp.entity;

import java.util.List;

public class PersonalInfoEntity {
    private PersonEntity person;
    private List<DonationEntity> donation;

    /**
     * Leaves person and donation null until they are set.
     */
    public PersonalInfoEntity() {

    }

    public PersonalInfoEntity(PersonEntity person, List<DonationEntity> donation) {
        this.person = person;
        this.donation = donation;
    }

    public PersonEntity getPerson() {
        return person;
    }

    public void setPerson(PersonEntity person) {
        this.person = person;
    }

    public List<DonationEntity> getDonation() {
        return donation;
    }

    public void setDonation(List<DonationEntity> donation) {
        this.donation = donation;
    }
}
