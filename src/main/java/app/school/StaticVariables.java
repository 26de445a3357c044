package app.school;

/**
 * Another name of the shared holder: its static fields are AppConstants' own.
 */
public class StaticVariables extends AppConstants {
}
