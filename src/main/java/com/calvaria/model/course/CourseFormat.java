package com.calvaria.model.course;

/**
 * How a course is sold: a lead form sent to the provider, or a short skill course. Constant names
 * are lowercase as the API sends them.
 */
public enum CourseFormat {
    lead_gen,
    skill_pill
}
