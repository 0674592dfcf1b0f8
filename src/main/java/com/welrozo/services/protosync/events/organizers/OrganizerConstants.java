/*
 * Declares an empty final class with no members.
 */
package com.welrozo.services.protosync.events.organizers;

public final class OrganizerConstants {}
