package com.evtario.sportpesa.fundsmodule.data.models;

/** Marker row that puts the payment buttons at the end of a methods list. */
public class BottomButtons {
}
