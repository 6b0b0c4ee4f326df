/*
 * Alert kinds that JobAlert.getType maps its type string onto.
 */
package com.calvaria.model.jobalert;

public enum JobAlertType {

  job_saved_search, status
}
