package com.evtario.sportpesa.fundsmodule.data.models.casino;

/** Body of a chips transfer: the amount and the direction (true moves money into casino chips). */
public class TransferParams {
    public double amount;
    public boolean toCasino;

    public TransferParams(double amount, boolean toCasino) {
        this.amount = amount;
        this.toCasino = toCasino;
    }
}
