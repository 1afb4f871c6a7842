/*
 * Has no fields or behaviour; only its type tells it apart.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.view.holder

class EmergencyLocationServiceDisabledItem
