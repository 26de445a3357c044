package com.school.app;

import app.school.AppConstants;

/**
 * Another name of the shared holder: its static fields are AppConstants' own.
 */
public class StaticVariables extends AppConstants {
}
